package com.daltadex.connect.inapp;

/**
 * Mutable holder of two public int and two char fields.
 */
public final class CharIntState {
    public int inAppMessaging;
    public int fileUploadProgress;
    public char fileDownloadCallback;
    public char fileDownloadComplete;
}
