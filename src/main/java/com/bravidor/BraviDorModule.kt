package com.bravidor

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The native module that BraviDorPackage registers under the name "BraviDor". */
class BraviDorModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "BraviDor"
}
