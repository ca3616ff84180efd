// Stand-in for LaunchDarkly's Android SDK configuration (not served).
package com.launchdarkly.sdk.android

class LDConfig private constructor(val mobileKey: String?, val autoEnvAttributes: Builder.AutoEnvAttributes) {
    class Builder(private val autoEnvAttributes: AutoEnvAttributes) {
        enum class AutoEnvAttributes { Enabled, Disabled }

        private var mobileKey: String? = null

        fun mobileKey(key: String): Builder = apply { mobileKey = key }

        fun build(): LDConfig = LDConfig(mobileKey, autoEnvAttributes)
    }
}
