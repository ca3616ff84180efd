/*
 * Holds two mutable public integers, a status code and a progress value.
 */
package com.daltadex.connect.inapp;

public final class ConnectionStatusPair {
    public int statusCode;
    public int progress;
}
