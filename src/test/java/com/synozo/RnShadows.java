package com.synozo;

import android.content.Context;
import android.credentials.ClearCredentialStateException;
import android.credentials.ClearCredentialStateRequest;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialRequest;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import javax.net.ssl.SSLSocketFactory;
import org.json.JSONException;
import org.json.JSONObject;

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

  @Implements(WritableNativeArray.class)
  public static class ShadowWritableNativeArray {
    public final List<Object> values = new ArrayList<>();

    @Implementation
    protected void pushMap(ReadableMap map) {
      values.add(map);
    }
  }

  /**
   * The Places SDK's gRPC channel builder (its own copy of gRPC's OkHttp transport, under shrunk
   * names), where it takes the TLS socket factory for places.googleapis.com: the stand-in for
   * Google's server (stubs/placesserver) has its own certificate, which this factory trusts.
   */
  @Implements(className = "com.google.android.libraries.places.internal.zzbvv")
  public static class ShadowPlacesChannelBuilder {
    public static SSLSocketFactory sockets;

    @Implementation
    protected SSLSocketFactory zzj() {
      return sockets;
    }
  }

  /**
   * The device's credential service (the OS's password and passkey manager), which Robolectric
   * doesn't have: a credential saved through it is kept, and a request gets the first kept
   * credential of a type it asks for, or "no credential". A passkey is made for the request's user
   * under a new id, and answers a request with that id and the request's challenge (nothing is signed).
   */
  @Implements(value = CredentialManager.class, minSdk = 34)
  public static class ShadowCredentialManager {
    public static final List<Credential> saved = new ArrayList<>();
    private static final String PASSKEY = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL";
    private static final String REQUEST_JSON = "androidx.credentials.BUNDLE_KEY_REQUEST_JSON";

    @Implementation
    protected void createCredential(Context context, CreateCredentialRequest request,
        CancellationSignal cancel, Executor executor,
        OutcomeReceiver<CreateCredentialResponse, CreateCredentialException> callback) throws JSONException {
      Bundle data = request.getCredentialData();
      Bundle answer = new Bundle();
      if (request.getType().equals(PASSKEY)) {
        JSONObject options = new JSONObject(data.getString(REQUEST_JSON));
        data = new Bundle();
        data.putString("id", base64(UUID.randomUUID().toString()));
        data.putString("user", options.getJSONObject("user").getString("id"));
        answer.putString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON",
            passkeyAnswer(data, "webauthn.create", options, "attestationObject", base64("none")));
      }
      saved.add(new Credential(request.getType(), data));
      executor.execute(() -> callback.onResult(new CreateCredentialResponse(answer)));
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request,
        CancellationSignal cancel, Executor executor,
        OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) throws JSONException {
      for (CredentialOption option : request.getCredentialOptions()) {
        for (Credential credential : saved) {
          if (credential.getType().equals(option.getType())) {
            Credential answer = credential;
            if (option.getType().equals(PASSKEY)) {
              JSONObject options = new JSONObject(option.getCredentialRetrievalData().getString(REQUEST_JSON));
              Bundle data = new Bundle();
              data.putString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON",
                  passkeyAnswer(credential.getData(), "webauthn.get", options, "authenticatorData",
                      base64(options.getString("rpId")), "signature", base64("unsigned"),
                      "userHandle", credential.getData().getString("user")));
              answer = new Credential(PASSKEY, data);
            }
            Credential found = answer;
            executor.execute(() -> callback.onResult(new GetCredentialResponse(found)));
            return;
          }
        }
      }
      executor.execute(() -> callback.onError(
          new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")));
    }

    /** A passkey's WebAuthn answer: its id, the client data with the request's challenge, and the given response fields. */
    private static String passkeyAnswer(Bundle passkey, String type, JSONObject request, String... fields)
        throws JSONException {
      JSONObject response = new JSONObject().put("clientDataJSON", base64(new JSONObject().put("type", type)
          .put("challenge", request.getString("challenge")).toString()));
      for (int i = 0; i < fields.length; i += 2) response.put(fields[i], fields[i + 1]);
      return new JSONObject().put("id", passkey.getString("id")).put("rawId", passkey.getString("id"))
          .put("type", "public-key").put("response", response).toString();
    }

    private static String base64(String text) {
      return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected void clearCredentialState(ClearCredentialStateRequest request, CancellationSignal cancel,
        Executor executor, OutcomeReceiver<Void, ClearCredentialStateException> callback) {
      executor.execute(() -> callback.onResult(null));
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
