/*
 * Mutable holder for two public ints, slotIndex and offset.
 */
package com.daltadex.connect.core;

public final class SlotOffset {
  public int slotIndex;
  public int offset;
}
