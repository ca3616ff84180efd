/*
 * Declares an empty abstract class with no members or behaviour of its own.
 */
package com.daltadex.connect.core;

public abstract class ConstantsBase {
}
