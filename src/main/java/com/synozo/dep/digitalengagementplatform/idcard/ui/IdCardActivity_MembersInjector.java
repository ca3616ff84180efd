/*
 * Writes an IdCardViewModelFactory and a LaunchDarklyManager into the matching fields of an
 * IdCardActivity. Each static method sets one field directly, so a repeated call replaces the
 * earlier value.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory;

public final class IdCardActivity_MembersInjector {


    public static void injectIdCardViewModelFactory(IdCardActivity idCardActivity, IdCardViewModelFactory factory) {
        idCardActivity.idCardViewModelFactory = factory;
    }


    public static void injectLaunchDarklyManager(IdCardActivity idCardActivity, LaunchDarklyManager launchDarklyManager) {
        idCardActivity.launchDarklyManager = launchDarklyManager;
    }
}
