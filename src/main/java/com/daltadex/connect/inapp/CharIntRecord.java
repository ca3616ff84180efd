/*
 * Mutable holder of five public int fields and two char fields, without behavior.
 */
package com.daltadex.connect.inapp;

public final class CharIntRecord {
    public int companion;
    public char fileDownloadComplete;
    public int fileUploadProgress;
    public int entries;
    public int openDelegate;
    public int messageStore;
    public char mediaFileManager;
}
