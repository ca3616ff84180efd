package com.synozo;

import android.content.Context;
import com.facebook.jni.HybridData;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.util.HashMap;
import java.util.Map;

/**
 * React Native's native libraries (and the Hermes JS engine in them) can't load on the JVM. Under
 * Robolectric these shadows make the library loads do nothing; the JNI methods stay unbound and
 * give empty results (Robolectric instruments the React Native packages for that), except the
 * native map that modules hand to JavaScript, whose values are kept on the JVM side.
 */
public final class RnShadows {
  private RnShadows() {}

  @Implements(SoLoader.class)
  public static class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, ExternalSoMapping mapping) {}

    @Implementation
    protected static boolean loadLibrary(String name) {
      return true;
    }
  }

  @Implements(NativeLoader.class)
  public static class ShadowNativeLoader {
    @Implementation
    protected static boolean loadLibrary(String name) {
      return true;
    }
  }

  @Implements(HermesInstance.class)
  public static class ShadowHermesInstance {
    @Implementation
    protected static HybridData initHybrid(boolean allocInOldGen) {
      return new HybridData();
    }
  }

  @Implements(WritableNativeMap.class)
  public static class ShadowWritableNativeMap {
    public final Map<String, Object> values = new HashMap<>();

    @Implementation
    protected void putString(String key, String value) {
      values.put(key, value);
    }

    @Implementation
    protected void putDouble(String key, double value) {
      values.put(key, value);
    }

    @Implementation
    protected void putInt(String key, int value) {
      values.put(key, value);
    }

    @Implementation
    protected void putBoolean(String key, boolean value) {
      values.put(key, value);
    }

    @Implementation
    protected void putNull(String key) {
      values.put(key, null);
    }
  }
}
