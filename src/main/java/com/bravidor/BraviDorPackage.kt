/*
 * Exposes one native module, BraviDor, to React Native. The runtime reads its metadata from the
 * info provider and later asks getModule for it by that name, so the two name strings must stay in
 * step.
 */
package com.bravidor

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class BraviDorPackage : BaseReactPackage() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        // Any other name yields null, meaning this package does not supply that module; a new
        // BraviDorModule is built on each call.
        return if (name == "BraviDor") {
            BraviDorModule(reactContext)
        } else {
            null
        }
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider {
            val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
            // The flags register the module as a TurboModule that is not
            // initialised eagerly.
            moduleInfos["BraviDor"] = ReactModuleInfo(
                "BraviDor",
                "BraviDor",
                false,  // canOverrideExistingModule
                false,  // needsEagerInit
                false,  // isCxxModule
                true // isTurboModule
            )
            moduleInfos
        }
    }
}
