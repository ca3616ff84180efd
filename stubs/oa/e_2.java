// Stand-in for Firebase App Check (com.google.firebase.appcheck.FirebaseAppCheck, not served here), under
// the obfuscated name the code calls: c() is getInstance(), b(forceRefresh) is getAppCheckToken.
// No App Check provider is installed in this build, so a token request fails as it does on a device
// without one; callers get the failure through the task.
package oa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 {
  private static final e_2 INSTANCE = new e_2();

  public static e_2 c() {
    return INSTANCE;
  }

  public Task<c_2> b(boolean forceRefresh) {
    return Tasks.forException(new IllegalStateException("No App Check provider is installed"));
  }
}
