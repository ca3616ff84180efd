/*
 * Writes a supplied ForgotUsernameViewModelFactory straight into a field of an existing
 * ForgotUsernameActivity, so the activity must already be constructed before the call.
 */
package com.synozo.dep.digitalengagementplatform.recovery;

import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModelFactory;

/**
 * Injects the view model factory into ForgotUsernameActivity.
 */
public final class ForgotUsernameActivity_MembersInjector {

    public static void injectForgotUsernameViewModelFactory(ForgotUsernameActivity instance,
                                              ForgotUsernameViewModelFactory forgotUsernameViewModelFactory) {
        // The value is not checked, so null is stored as given and a second call overwrites the
        // first.
        instance.forgotUsernameViewModelFactory = forgotUsernameViewModelFactory;
    }
}
