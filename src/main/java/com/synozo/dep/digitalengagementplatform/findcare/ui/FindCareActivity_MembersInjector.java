/*
 * Sets the two injected fields of a FindCareActivity, its FindCareViewModelFactory and its
 * LaunchDarklyManager, through separate static methods that each write one field directly. The two
 * calls are independent of each other.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare.FindCareViewModelFactory;

public final class FindCareActivity_MembersInjector {
    public static void injectFindCareViewModelFactory(FindCareActivity findCareActivity, FindCareViewModelFactory factory) {
        findCareActivity.findCareViewModelFactory = factory;
    }

    public static void injectLaunchDarklyManager(FindCareActivity findCareActivity, LaunchDarklyManager launchDarklyManager) {
        findCareActivity.launchDarklyManager = launchDarklyManager;
    }
}
