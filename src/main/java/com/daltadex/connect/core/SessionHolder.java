/*
 * Keeps one AppContextHolder set through setSession and returned by getSession; it is null until
 * set, with no synchronization.
 */
package com.daltadex.connect.core;

import session.ComponentHolder;

public final class SessionHolder implements ComponentHolder {
  private AppContextHolder session;

  @Override
  public final void setSession(AppContextHolder session) {
    this.session = session;
  }

  @Override
  public final AppContextHolder getSession() {
    return this.session;
  }
}
