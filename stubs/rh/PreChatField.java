// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// A field the visitor's details fill before the chat starts, shown to the agent.
package rh;

public final class PreChatField {
  public final String label;
  public final String value;

  public PreChatField(String label, String value) {
    this.label = label;
    this.value = value;
  }
}
