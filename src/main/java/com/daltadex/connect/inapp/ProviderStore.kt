package com.daltadex.connect.inapp

/** Holds the in-app service for the response handlers (InAppConfigHolder). */
interface ProviderStore {
    fun getProvider(): InAppService?

    fun setProvider(provider: InAppService)
}
