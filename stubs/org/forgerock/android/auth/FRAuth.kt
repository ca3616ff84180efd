// Stand-in for the ForgeRock Android SDK (not served here): FRAuth.start keeps the options that the
// sign-in journey (FRUser.login) then runs with.
package org.forgerock.android.auth

import android.content.Context

object FRAuth {
  @Volatile
  internal var options: FROptions? = null

  @JvmStatic
  fun start(context: Context, options: FROptions) {
    this.options = options
  }
}
