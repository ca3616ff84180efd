// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// The answer of an agent-availability check: a() is its status.
package rh;

public final class AvailabilityState {
  public enum Status { AgentsAvailable, NoAgentsAvailable, Unknown }

  private final Status status;

  public AvailabilityState(Status status) {
    this.status = status;
  }

  public Status a() {
    return status;
  }
}
