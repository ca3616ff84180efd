/*
 * Fills an SsoActivity's launchDarklyManager and ssoViewModelFactory fields, one static method per
 * field. Each writes its argument exactly as given, so passing null leaves that field null.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder.SsoViewModelFactory;

public final class SsoActivity_MembersInjector {

    public static void injectLaunchDarklyManager(SsoActivity ssoActivity, LaunchDarklyManager manager) {
        ssoActivity.launchDarklyManager = manager;
    }

    public static void injectSsoViewModelFactory(SsoActivity ssoActivity, SsoViewModelFactory factory) {
        ssoActivity.ssoViewModelFactory = factory;
    }
}
