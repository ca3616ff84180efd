// Stand-in for LaunchDarkly's Android SDK configuration (not served). The flag service's address is
// the system property dep.launchDarklyUrl (e.g. the DEP stand-in server); unset, there is no flag
// service and the client answers every flag with the caller's default.
package com.launchdarkly.sdk.android

class LDConfig private constructor(
    val mobileKey: String?,
    val autoEnvAttributes: Builder.AutoEnvAttributes,
    val serviceUri: String?
) {
    class Builder(private val autoEnvAttributes: AutoEnvAttributes) {
        enum class AutoEnvAttributes { Enabled, Disabled }

        private var mobileKey: String? = null

        fun mobileKey(key: String): Builder = apply { mobileKey = key }

        fun build(): LDConfig = LDConfig(mobileKey, autoEnvAttributes, System.getProperty("dep.launchDarklyUrl"))
    }
}
