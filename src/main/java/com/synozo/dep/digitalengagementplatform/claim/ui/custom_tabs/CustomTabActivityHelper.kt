package com.synozo.dep.digitalengagementplatform.claim.ui.custom_tabs

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabActivityHelper {
    interface CustomTabFallback {
        /**
         * Invoked when a Custom Tab could not be launched
         * @param activity - activity to be used as the parent
         * @param uri The Uri to be opened by the fallback
         */
        fun launchFallback(activity: Activity?, uri: Uri?)
    }

    companion object {

        /**
         * Open a Custom Tab if possible. Otherwise use a fallback Strategy.
         * @param activity The host activity.
         * @param customTabsIntent a CustomTabsIntent to be used if Custom Tabs is available.
         * @param uri the Uri to be opened.
         * @param fallback a CustomTabFallback to be used if Custom Tabs is not available.
         */
        fun openCustomTab(
            activity: Activity, customTabsIntent: CustomTabsIntent,
            uri: Uri?, fallback: CustomTabFallback?
        ) {
            // The package chosen here decides the path: if one is found, the Custom Tab is used;
            // if none is found, the fallback is used.
            val packageName = CustomTabsHelper.getPackageNameToUse(activity)

            // Without a package name to use, hand the uri to the fallback
            if (packageName == null) {
                // If the fallback is null as well, nothing is opened.
                fallback?.launchFallback(activity, uri)
            } else {
                // Pins the intent to the chosen package so launchUrl opens the page in that app
                // rather than letting the system choose.
                customTabsIntent.intent.setPackage(packageName)
                // A null uri launches nothing here, and the fallback is not called either.
                uri?.let { customTabsIntent.launchUrl(activity, uri) }
            }
        }
    }
}
