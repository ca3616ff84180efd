/*
 * Mutable holder for two public ints, first and second.
 */
package com.daltadex.connect.core;

public final class IntPair {
  public int first;
  public int second;
}
