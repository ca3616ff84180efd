/*
 * Mutable holder of three public ints, count, offset and step, without methods.
 */
package com.daltadex.connect.core;

public final class CountOffset {
  public int count;
  public int offset;
  public int step;
}
