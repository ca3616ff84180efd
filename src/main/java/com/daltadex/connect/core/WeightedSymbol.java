/*
 * Plain mutable record of two chars and two ints, with no methods.
 */
package com.daltadex.connect.core;

public final class WeightedSymbol {
  public char letter;
  public int weight;
  public int index;
  public char symbol;
}
