/*
 * Stores the logger given to setLogger and returns it from getLogger; it is null until set, with
 * no synchronization.
 */
package com.daltadex.connect.core;

import com.daltadex.connect.core.internal.logging.SettableLogProvider;

import log.Logger;

public final class LoggerHolder implements SettableLogProvider {
  private Logger logger;

  @Override
  public final void setLogger(Logger logger) {
    this.logger = logger;
  }

  @Override
  public final Logger getLogger() {
    return this.logger;
  }
}
