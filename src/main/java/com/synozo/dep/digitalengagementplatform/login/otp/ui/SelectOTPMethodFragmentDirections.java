/*
 * Wraps the action R.id.open_verify_otp in a NavDirections object with no arguments, so navigating
 * with it passes an empty argument set.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class SelectOTPMethodFragmentDirections {
  public static NavDirections openVerifyOtp() {
    return new ActionOnlyNavDirections(R.id.open_verify_otp);
  }
}
