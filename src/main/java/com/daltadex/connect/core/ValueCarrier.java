/*
 * Mutable box around one public int value.
 */
package com.daltadex.connect.core;

public final class ValueCarrier {
  public int value;
}
