package com.bravidor

import com.facebook.react.I_2
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import w7.a_2

class BraviDorPackage : I_2() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        // Any name other than this string returns null, so it must match the key and name
        // registered in the module info below.
        return if (name == "BraviDor") {
            BraviDorModule(reactContext)
        } else {
            null
        }
    }

    override fun getReactModuleInfoProvider(): a_2 {
        return a_2 {
            val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
            // The flags register the module as a TurboModule that has constants and is not
            // initialised eagerly.
            moduleInfos["BraviDor"] = ReactModuleInfo(
                "BraviDor",
                "BraviDor",
                false,  // canOverrideExistingModule
                false,  // needsEagerInit
                true,  // hasConstants
                false,  // isCxxModule
                true // isTurboModule
            )
            moduleInfos
        }
    }
}
