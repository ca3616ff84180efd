package com.synozo.dep.digitalengagementplatform.claim.ui.custom_tabs

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService

/**
 * Finds the app that opens Custom Tabs: the default browser when it supports them, else the first
 * installed app that does, or null when none does.
 */
object CustomTabsHelper {
    fun getPackageNameToUse(context: Context): String? = CustomTabsClient.getPackageName(
        context,
        context.packageManager
            .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0)
            .map { it.serviceInfo.packageName }
    )
}
