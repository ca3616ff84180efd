/*
 * Mutable box for one public int preference.
 */
package com.daltadex.connect.core;

public final class PreferenceCarrier {
  public int preference;
}
