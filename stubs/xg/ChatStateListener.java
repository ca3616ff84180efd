// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
package xg;

import rh.SessionInfo;

public interface ChatStateListener {
  void onSessionInfoReceived(SessionInfo sessionInfo);
}
