// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatEntity (stubs/com/salesforce/android/chat/core/model), a record the chat links to on
// the agent's side, with one field per pre-chat field label.
package rh;

import com.salesforce.android.chat.core.model.ChatEntityField;
import java.util.ArrayList;
import java.util.List;

public final class ChatEntity extends com.salesforce.android.chat.core.model.ChatEntity {
  public ChatEntity(String objectType, List<String> fieldLabels) {
    super(objectType, null, fields(fieldLabels));
  }

  private static List<ChatEntityField> fields(List<String> labels) {
    List<ChatEntityField> fields = new ArrayList<>();
    for (String label : labels) fields.add(new ChatEntityField.Builder().build(label, null));
    return fields;
  }
}
