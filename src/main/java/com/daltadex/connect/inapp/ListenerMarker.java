/*
 * Declares an empty interface with no methods; implementing it adds a type and no behavior.
 */
package com.daltadex.connect.inapp;

public interface ListenerMarker {
}
