package com.daltadex.connect.inapp;

public final class InAppConfigHolder implements ProviderStore {
    /**
     * Null until setProvider is called, and no synchronization guards reads or writes.
     */
    private InAppService config;

    @Override
    public final InAppService getProvider() {
        return this.config;
    }

    @Override
    public final void setProvider(InAppService inAppBuryService) {
        this.config = inAppBuryService;
    }
}
