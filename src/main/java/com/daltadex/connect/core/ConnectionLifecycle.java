/*
 * Declares pause and shutdown operations plus an integer state getter for implementers.
 */
package com.daltadex.connect.core;

public interface ConnectionLifecycle {
  void pause();

  int getState();

  void shutdown();
}
