// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's Async (stubs/com/salesforce/android/service/common/utilities/control); l() gets the
// result, a() the failure.
package tj;

import com.salesforce.android.service.common.utilities.control.Async;
import kotlin.jvm.functions.Function2;

public final class ChatTask extends Async<Object> {
  public interface FailureHandler {
    void invoke(ChatTask task, Throwable throwable);
  }

  private Throwable failure;

  public static ChatTask failed(Throwable failure) {
    ChatTask task = new ChatTask();
    task.failure = failure;
    return task;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public ChatTask l(Function2 handler) {
    onResult((operation, result) -> handler.invoke(this, result));
    return this;
  }

  public ChatTask a(FailureHandler onFailure) {
    if (failure != null) {
      onFailure.invoke(this, failure);
    }
    return this;
  }
}
