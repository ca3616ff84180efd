package com.daltadex.connect.core;

import com.daltadex.connect.core.internal.logging.SettableLogProvider;

import log.Logger2;

/**
 * Holds the last logger set; getLogger returns null before setLogger is called.
 */
public final class LoggerHolder implements SettableLogProvider {
  private Logger2 logger;

  @Override
  public final void setLogger(Logger2 logger) {
    this.logger = logger;
  }

  @Override
  public final Logger2 getLogger() {
    return this.logger;
  }
}
