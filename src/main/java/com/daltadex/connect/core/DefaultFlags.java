/*
 * Holds one shared Boolean constant, set to FALSE when the class initialises.
 */
package com.daltadex.connect.core;

public final class DefaultFlags {
  public static final Boolean defaultFlag;

  static {
    defaultFlag = Boolean.FALSE;
  }
}
