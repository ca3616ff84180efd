/*
 * Holds a single mutable public integer named progress.
 */
package com.daltadex.connect.inapp;

public final class MessageSyncPolicy {
    public int progress;
}
