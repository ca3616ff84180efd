/*
 * Holds six public static resource identifiers; the fields are not final, so any code can reassign
 * them.
 */
package com.daltadex.connect.core;

public abstract class ResourceIds {
  public static int resourceIdA = 2132017729;
  public static int resourceIdB = 2132017730;
  public static int resourceIdC = 2132017731;
  public static int resourceIdD = 2132017732;
  public static int resourceIdE = 2132017733;
  public static int resourceIdF = 2132017734;
}
