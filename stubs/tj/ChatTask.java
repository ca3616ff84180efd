// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// The outcome of an asynchronous chat operation: l() gets the result, a() the failure.
package tj;

import kotlin.jvm.functions.Function2;

public final class ChatTask {
  public interface FailureHandler {
    void invoke(ChatTask task, Throwable throwable);
  }

  private final Object result;
  private final Throwable failure;

  private ChatTask(Object result, Throwable failure) {
    this.result = result;
    this.failure = failure;
  }

  public static ChatTask succeeded(Object result) {
    return new ChatTask(result, null);
  }

  public static ChatTask failed(Throwable failure) {
    return new ChatTask(null, failure);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public ChatTask l(Function2 onResult) {
    if (failure == null) {
      onResult.invoke(this, result);
    }
    return this;
  }

  public ChatTask a(FailureHandler onFailure) {
    if (failure != null) {
      onFailure.invoke(this, failure);
    }
    return this;
  }
}
