package com.synozo.dep.digitalengagementplatform.claim.ui.custom_tabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the app that opens Custom Tabs: the default browser when it supports them, else the first
 * installed app that does, or null when none does.
 */
object CustomTabsHelper {
    fun getPackageNameToUse(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
