// Stand-in for the ForgeRock Android SDK (not served here): listener of an authentication journey, which
// gets either the next node (callbacks to fill) or the signed-in result.
package org.forgerock.android.auth;

public interface NodeListener<T> extends FRListener<T> {
  void onCallbackReceived(Node node);
}
