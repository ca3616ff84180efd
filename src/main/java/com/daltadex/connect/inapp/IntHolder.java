package com.daltadex.connect.inapp;

/**
 * Mutable holder of a single public int field.
 */
public final class IntHolder {
    public int id;
}
