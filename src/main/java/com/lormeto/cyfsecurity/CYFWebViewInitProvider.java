/*
 * Uses a ContentProvider only as a startup hook, since Android creates providers and calls their
 * onCreate when the app process starts, before Application.onCreate. onCreate records the process
 * name through HashUtil, loads the native library and starts the SensorDataBuilder singleton. If
 * any of that throws, it sets SensorDataBuilder.loadFailed instead. It then gives WebView a
 * separate data directory in every process except the main one. The data methods serve nothing.
 */
package com.lormeto.cyfsecurity;

import logging.Logger;

import app.core.HashUtil;
import app.core.StringResolver;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

public class CYFWebViewInitProvider extends ContentProvider {
    static String TAG;
    static String PROCESS_PREFIX;
    static String DATA_DIR_ERROR_PREFIX;
    static String LIBRARY_NAME;
    static String LOAD_ERROR_PREFIX;

    static {
        initStrings(false);
    }

    // Initializes the string constants.
    public static void initStrings(boolean resolve){
            if (resolve)
                initStrings(false);
            TAG = StringResolver.resolve("");
            PROCESS_PREFIX = StringResolver.resolve("");
            DATA_DIR_ERROR_PREFIX = StringResolver.resolve("");
            LIBRARY_NAME = StringResolver.resolve("");
            LOAD_ERROR_PREFIX = StringResolver.resolve("");
    }

    /**
     * These return fixed no-op answers: zero rows changed, a null cursor or uri, and an empty
     * type.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        try {
            // The process name is recorded both before the library load and again after the
            // builder starts.
            HashUtil.record(PROCESS_PREFIX + Application.getProcessName());
            System.loadLibrary(LIBRARY_NAME);
            SensorDataBuilder builder = SensorDataBuilder.getInstance();
            builder.start();
            HashUtil.record(PROCESS_PREFIX + Application.getProcessName());
        } catch (UnsatisfiedLinkError | Exception e) {
            // Catching UnsatisfiedLinkError as well as Exception keeps a missing or broken native
            // library from crashing process start. The failure is marked in the static loadFailed
            // flag and logged with its stack trace.
            SensorDataBuilder.getInstance();
            SensorDataBuilder.loadFailed = true;
            Log.e(TAG, LOAD_ERROR_PREFIX + e.getMessage(), e);

        }
        try {
            Context context = getContext();
            if (context != null) {
                // The main process has the same name as the package. Any other process name
                // becomes the WebView data directory suffix, which Android requires to be set
                // before that process creates a WebView.
                String processName = Application.getProcessName();
                // Secondary processes need their own WebView data directory
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, DATA_DIR_ERROR_PREFIX + e.getLocalizedMessage());
        }
        return false;
    }


}
