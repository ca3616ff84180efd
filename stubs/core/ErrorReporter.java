// Stand-in for the security SDK's error reporter (the SDK core is not served): report logs the
// throwable under the SDK's tag, so the SDK code's catch blocks run.
package core;

import android.util.Log;

public final class ErrorReporter {
  private ErrorReporter() {}

  public static void report(Throwable t) {
    Log.w("SecuritySdk", t);
  }
}
