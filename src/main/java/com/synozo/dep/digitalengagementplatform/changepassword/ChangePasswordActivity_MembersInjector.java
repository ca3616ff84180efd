/*
 * Assigns four dependencies directly to fields of a ChangePasswordActivity: the change-password
 * and dashboard gateway view model factories, the BiometricService and the TokenManager. Each
 * method is a single field write with no null check, so a null argument is stored as is. The
 * fields must be visible from this package for these writes to compile.
 */
package com.synozo.dep.digitalengagementplatform.changepassword;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;
import com.synozo.dep.digitalengagementplatform.changepassword.viewmodel.ChangePasswordViewModelFactory;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;

public final class ChangePasswordActivity_MembersInjector {

    /**
     * The injectors are independent of one another, and a field stays unset until its own method
     * has been called.
     */
    public static void injectChangePasswordViewModelFactory(ChangePasswordActivity changePasswordActivity, ChangePasswordViewModelFactory changePasswordViewModelFactory) {
        changePasswordActivity.changePasswordViewModelFactory = changePasswordViewModelFactory;
    }

    public static void injectBiometricService(ChangePasswordActivity changePasswordActivity, BiometricService biometricService) {
        changePasswordActivity.biometricService = biometricService;
    }

    public static void injectTokenManager(ChangePasswordActivity changePasswordActivity, TokenManager tokenManager) {
        changePasswordActivity.tokenManager = tokenManager;
    }

    public static void injectDashboardGatewayViewModelFactory(ChangePasswordActivity changePasswordActivity, DashboardGatewayViewModelFactory dashboardGatewayViewModelFactory) {
        changePasswordActivity.dashboardGatewayViewModelFactory = dashboardGatewayViewModelFactory;
    }
}
