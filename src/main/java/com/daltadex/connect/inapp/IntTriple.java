package com.daltadex.connect.inapp;

/**
 * Mutable holder of three public int fields.
 */
public final class IntTriple {
    public int id;
    public int inAppMessaging;
    public int companion;
}
