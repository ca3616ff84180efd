/*
 * Declares a key-value preference store read through typed getters that take a fallback and
 * written through a chaining editor. The static helpers wrap those getters: a non-null marker is
 * rejected with UnsupportedOperationException, and when mask has the value-2 bit set the caller's
 * default is replaced by the type's built-in one.
 */
package com.daltadex.connect.core;

import java.util.Set;

public interface PreferenceStore {
  /**
   * Bound to the single PreferenceConstants instance when the interface initialises.
   */
  PreferenceStore.PreferenceConstants CONSTANTS = PreferenceStore.PreferenceConstants.INSTANCE;

  boolean hasIntValue(String key, int value);

  boolean hasStringValue(String key, String value);

  boolean hasBooleanValue(String key, boolean value);

  PreferenceStore.PreferenceEditor edit();

  boolean getBoolean(String key, boolean defaultValue);

  int getInt(String key, int defaultValue);

  String getString(String key, String defaultValue);

  Set<String> getStringSet(String key, Set<String> defaultValue);

  boolean remove(String key);

  /**
   * put and remove return an editor so calls can chain, ending with commit, which reports a
   * boolean.
   */
  interface PreferenceEditor {
    PreferenceStore.PreferenceEditor putInt(String key, int value);

    PreferenceStore.PreferenceEditor putStringSet(String key, Set<String> values);

    PreferenceStore.PreferenceEditor putBoolean(String key, boolean value);

    PreferenceStore.PreferenceEditor putString(String key, String value);

    boolean commit();

    PreferenceStore.PreferenceEditor remove(String key);
  }

  final class PreferenceConstants {
    static final PreferenceStore.PreferenceConstants INSTANCE;
    private static int state = 1;
    private static int counter;
    private static long seed;

    static {
      initSeed();
      INSTANCE = new PreferenceStore.PreferenceConstants();
      state = (counter + 113) % 128;
    }

    private PreferenceConstants() {
    }

    static void initSeed() {
      seed = -3663846283936577673L;
    }
  }

  // Default-argument helpers: when bit 2 of the mask is set, the built-in default replaces the passed value.
  static String getStringDefault(
    PreferenceStore store,
    String key,
    String defaultValue,
    int mask,
    Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException();
    } else {
      // E.g. mask 2 or 3 with default "x" looks up with "", while mask 1 keeps "x".
      if ((mask & 2) != 0) {
        defaultValue = "";
      }

      return store.getString(key, defaultValue);
    }
  }

  static boolean getBooleanDefault(
    PreferenceStore store,
    String key,
    boolean defaultValue,
    int mask,
    Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException();
    } else {
      if ((mask & 2) != 0) {
        defaultValue = false;
      }

      return store.getBoolean(key, defaultValue);
    }
  }

  static int getIntDefault(
    PreferenceStore store,
    String key,
    int defaultValue,
    int mask,
    Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException();
    } else {
      // E.g. mask 2 with default 7 reads with 0 as the fallback.
      if ((mask & 2) != 0) {
        defaultValue = 0;
      }

      return store.getInt(key, defaultValue);
    }
  }

  static Set getStringSetDefault(
    PreferenceStore store,
    String key,
    Set defaultValue,
    int mask,
    Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException();
    } else {
      if ((mask & 2) != 0) {
        // The built-in set default is null, so the store receives null as fallback.
        defaultValue = null;
      }

      return store.getStringSet(key, (Set<String>) defaultValue);
    }
  }
}
