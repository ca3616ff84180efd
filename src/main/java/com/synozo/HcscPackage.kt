/*
 * Supplies the app's own native modules to React Native: each call to createNativeModules builds a
 * fresh set of eight modules, all bound to the given application context. The package contributes
 * no view managers.
 */
package com.synozo

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.synozo.datepicker.DatePickerModule
import com.synozo.livechat.ChatModule
import com.synozo.login.LoginModule
import com.synozo.places.PlacesModule
import com.synozo.splashscreen.SplashScreenModule
import com.synozo.utils.UtilsModule
import com.synozo.webex.WebexModule

class HcscPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(
            AppBuildConfigModule(reactContext),
            SplashScreenModule(reactContext),
            UtilsModule(reactContext),
            DatePickerModule(reactContext),
            LoginModule(reactContext),
            PlacesModule(reactContext),
            WebexModule(reactContext),
            ChatModule(reactContext)
        ).toMutableList()
    }

    /**
     * Returns an empty list, so this package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return arrayListOf()
    }
}
