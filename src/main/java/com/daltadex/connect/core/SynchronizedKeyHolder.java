/*
 * Returns the SecretKey given at construction through getKey, guarded by a ReentrantLock. The
 * first call with a non-null key caches it, and later calls return that cached value. With a null
 * key getKey returns null.
 */
package com.daltadex.connect.core;

import java.security.Key;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.SecretKey;

public final class SynchronizedKeyHolder implements crypto.KeyProvider {
  private final java.util.concurrent.locks.ReentrantLock keyLock;
  private final SecretKey secretKey;
  private Key cachedKey;

  public SynchronizedKeyHolder(SecretKey secretKey) {
    this.secretKey = secretKey;
    keyLock = new java.util.concurrent.locks.ReentrantLock();
  }

  @Override
  public final Key getKey() {
    Lock lock = keyLock;
    lock.lock();

    try {
      if (cachedKey == null && secretKey != null) {
        cachedKey = secretKey;
      }

      return cachedKey;
    } finally {
      lock.unlock();
    }
  }
}
