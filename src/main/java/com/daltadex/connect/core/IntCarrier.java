/*
 * Mutable box around one public int that callers can share and update.
 */
package com.daltadex.connect.core;

public final class IntCarrier {
  public int value;
}
