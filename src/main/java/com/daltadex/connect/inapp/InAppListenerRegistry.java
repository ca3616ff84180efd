/*
 * Lets callers register an ErrorInfo listener.
 */
package com.daltadex.connect.inapp;

import ErrorTypes.ErrorInfo;

public interface InAppListenerRegistry {

    void addListener(ErrorInfo listener);
}
