/*
 * Holds two mutable public fields, an integer mask and a character symbol.
 */
package com.daltadex.connect.inapp;

public final class CharFlags {
    public int mask;
    public char symbol;
}
