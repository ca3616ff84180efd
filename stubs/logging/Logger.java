// Stand-in for the security SDK's logger (the SDK core is not served): each level writes to
// android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
  private Logger() {}

  public static void error(String tag, String msg) { Log.e(tag, msg); }

  public static void warn(String tag, String msg) { Log.w(tag, msg); }

  public static void info(String tag, String msg) { Log.i(tag, msg); }

  public static void debug(String tag, String msg) { Log.d(tag, msg); }

  public static void log(String tag, String msg) { Log.d(tag, msg); }

  public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }

  public static void warn(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

  public static void debug(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }
}
