// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's AvailabilityState (stubs/com/salesforce/android/chat/core/model); a() is its status.
package rh;

public final class AvailabilityState extends com.salesforce.android.chat.core.model.AvailabilityState {
  public AvailabilityState(Status status) {
    super(status);
  }

  public Status a() {
    return getStatus();
  }
}
