/*
 * Stores one InAppService reference; getProvider returns null until setProvider is first called.
 */
package com.daltadex.connect.inapp;

public final class InAppConfigHolder implements ProviderStore {
    private InAppService provider;

    @Override
    public final InAppService getProvider() {
        return this.provider;
    }

    @Override
    public final void setProvider(InAppService provider) {
        this.provider = provider;
    }
}
