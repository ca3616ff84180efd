// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// A record the chat links to on the agent's side, matched by the labels of pre-chat fields.
package rh;

import java.util.List;

public final class ChatEntity {
  public final String objectType;
  public final List<String> fieldLabels;

  public ChatEntity(String objectType, List<String> fieldLabels) {
    this.objectType = objectType;
    this.fieldLabels = fieldLabels;
  }
}
