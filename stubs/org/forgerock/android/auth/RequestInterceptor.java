// Stand-in for the ForgeRock Android SDK (not served here): a hook that may change each request before
// it is sent.
package org.forgerock.android.auth;

public interface RequestInterceptor {
  Request intercept(Request request);
}
