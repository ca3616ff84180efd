/*
 * Declares a callback with no arguments and no result, run for its side effects.
 */
package com.daltadex.connect.inapp;

public interface Callback2 {
    void run();
}
