/*
 * Declares an empty interface with no methods; implementing it adds only a type.
 */
package com.daltadex.connect.inapp;

public interface MessageTypeMarker {
}
