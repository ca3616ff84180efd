package com.synozo;

import android.content.Context;
import com.facebook.jni.HybridData;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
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

  /**
   * The Places SDK's client class names java.lang.MatchException (Java 21) in a switch's default
   * branch, so Java 17's verifier rejects the whole class. This runner loads each Places class that
   * names it with the name mapped to the class below, the same kind of exception, so the client
   * runs on Java 17 (the other Places classes load unchanged).
   */
  public static class Java17Runner extends RobolectricTestRunner {
    private static final byte[] MATCH_EXCEPTION = "java/lang/MatchException".getBytes();

    public Java17Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
      super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
      InstrumentationConfiguration.Builder b =
          new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
              .addClassNameTranslation("java.lang.MatchException", MatchException.class.getName());
      return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
          b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire,
          b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
        @Override
        public boolean shouldInstrument(ClassDetails details) {
          return super.shouldInstrument(details)
              || details.getName().startsWith("com.google.android.libraries.places.")
                  && indexOf(details.getClassBytes(), MATCH_EXCEPTION) >= 0;
        }
      };
    }

    private static int indexOf(byte[] bytes, byte[] part) {
      outer:
      for (int i = 0; i + part.length <= bytes.length; i++) {
        for (int j = 0; j < part.length; j++) {
          if (bytes[i + j] != part[j]) continue outer;
        }
        return i;
      }
      return -1;
    }
  }

  public static class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
