// Stand-in for the ForgeRock Android SDK (org.forgerock.android.auth, not served here): result listener.
package org.forgerock.android.auth;

public interface FRListener<T> {
  void onSuccess(T result);

  void onException(Exception e);
}
