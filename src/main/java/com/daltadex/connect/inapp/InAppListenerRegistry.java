package com.daltadex.connect.inapp;

import events.InAppEventListener;

public interface InAppListenerRegistry {

    /**
     * Listeners can only be added through this interface; none can be removed.
     */
    void addListener(InAppEventListener listener);
}
