/*
 * Declares a public interface with no members, so implementers owe nothing.
 */
package com.daltadex.connect.inapp

public interface InAppRepositoryDao {
}
