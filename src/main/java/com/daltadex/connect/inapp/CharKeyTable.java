/*
 * Keeps a private static table of character values in a class that also implements the AppSettings
 * interface.
 */
package com.daltadex.connect.inapp;

import settings.AppSettings;

public final class CharKeyTable implements AppSettings {
    private static char[] keys = {'\u026b', '\u0245', '\u024e', '\u023a', '\u0223', '\u0240', '\u0205', '\u0204', '\u021e',
            '\u023e', '\u023f', '\u0212', '\u0211', '\u0213', '\u021e', '\u0239', '\u0226', '\u021c', '\u0215',
            '\u021f', '\u021a', '\u0263', '\u025c', '\u0263'};
}
