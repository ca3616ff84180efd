/*
 * Stores a contact list adapter, a summary view model factory and a LaunchDarklyManager into a
 * ContactUsActivity's fields, with one static setter per dependency. The setters write the fields
 * directly, need a non-null activity and may run in any order.
 */
package com.synozo.dep.digitalengagementplatform.contact;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

public final class ContactUsActivity_MembersInjector {
  public static void injectContactListAdapter(ContactUsActivity instance,
      ContactListAdapter contactListAdapter) {
    instance.contactListAdapter = contactListAdapter;
  }

  public static void injectContactSummaryViewModelFactory(ContactUsActivity instance,
      ContactSummaryViewModelFactory contactSummaryViewModelFactory) {
    instance.contactSummaryViewModelFactory = contactSummaryViewModelFactory;
  }

  public static void injectLaunchDarklyManager(ContactUsActivity instance,
      LaunchDarklyManager launchDarklyManager) {
    instance.launchDarklyManager = launchDarklyManager;
  }
}
