// Stand-in for Firebase App Check (com.google.firebase.appcheck.FirebaseAppCheck, not served here), named
// from what the code calls: getInstance(), and getAppCheckToken(forceRefresh) for the current token.
// No App Check provider is installed in this build, so a token request fails as it does on a device
// without one; callers get the failure through the task.
package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppCheck {
  private static final AppCheck INSTANCE = new AppCheck();

  public static AppCheck getInstance() {
    return INSTANCE;
  }

  public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
    return Tasks.forException(new IllegalStateException("No App Check provider is installed"));
  }
}
