/*
 * Plain mutable record of public char and int fields, with no methods.
 */
package com.daltadex.connect.core;

public final class FlagRecord {
  public char mark;
  public int preference;
  public char symbol;
  public int index;
  public int length;
  public int offset;
  public int limit;
}
