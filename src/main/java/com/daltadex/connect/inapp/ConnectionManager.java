/*
 * Contract for connect, disconnect, check and clear, plus Function1 listeners for connection
 * events.
 */
package com.daltadex.connect.inapp;

import kotlin.jvm.functions.Function1;

public interface ConnectionManager {

    void connect();

    void disconnect();

    void checkConnected();

    void clear();

    void addConnectListener(Function1 listener);

    void addDisconnectListener(Function1 listener);

    void addErrorListener(Function1 listener);
}
