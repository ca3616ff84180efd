/*
 * Mutable holder pairing one public int count with one char symbol.
 */
package com.daltadex.connect.core;

public final class CountedChar {
  public int count;
  public char symbol;
}
