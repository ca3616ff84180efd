/*
 * Declares the JavaScript-facing contract of a React Native module, which a subclass fulfils by
 * implementing each abstract @ReactMethod. The name returned by getName is the string
 * ZalbetiaDigitalPackage compares against when asked for a module. Subclasses push events back to
 * JavaScript through the final emit helpers, each pairing a fixed event name with a ReadableMap
 * payload.
 */
package com.zalbetia.digital.mobilesdk.reactlibrary;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeZalbetiaDigitalModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getModule in the package returns a module only for this exact string.
   */
  public static final String NAME = "ZalbetiaDigitalModule";

  public NativeZalbetiaDigitalModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }


  /**
   * Each emit helper only forwards to the inherited mEventEmitterCallback with a fixed event name,
   * so a JavaScript listener must use that exact name, here onTouchEvent.
   */
  protected final void emitOnTouchEvent(ReadableMap event) {
    mEventEmitterCallback.invoke("onTouchEvent", event);
  }

  protected final void emitOnCustomIntercept(ReadableMap response) {
    mEventEmitterCallback.invoke("onCustomIntercept", response);
  }

  protected final void emitOnIntercept(ReadableMap response) {
    mEventEmitterCallback.invoke("onIntercept", response);
  }

  protected final void emitOnForm(ReadableMap response) {
    mEventEmitterCallback.invoke("onForm", response);
  }

  protected final void emitOnFeedback(ReadableMap response) {
    mEventEmitterCallback.invoke("onFeedback", response);
  }

  /**
   * Methods taking a Promise report their outcome by resolving or rejecting it, while the others
   * return nothing to JavaScript.
   */
  @ReactMethod
  public abstract void initialize(String config, Promise promise);

  @ReactMethod
  public abstract void setUserId(String userId);

  @ReactMethod
  public abstract void enableIntercept();

  @ReactMethod
  public abstract void disableIntercept();

  @ReactMethod
  public abstract void stopSDK(Boolean stop);

  @ReactMethod
  public abstract void revertStopSDK();

  @ReactMethod
  public abstract void setLogLevel(String logLevel);

  @ReactMethod
  public abstract void setDebugForm(Boolean isDebugForm);

  @ReactMethod
  public abstract void closeEngagement(Promise promise);

  @ReactMethod
  public abstract void setInterceptCallback();

  @ReactMethod
  public abstract void setTouchEventCallback();

  @ReactMethod
  public abstract void setCustomInterceptCallback();

  @ReactMethod
  public abstract void setFormCallback();

  @ReactMethod
  public abstract void setFeedbackCallback();

  @ReactMethod
  public abstract void customInterceptTrigger(String id, String value, Promise promise);

  /**
   * Unlike the string setters, this takes a ReadableMap, so the parameters arrive as a JavaScript
   * object.
   */
  @ReactMethod
  public abstract void setCustomParameters(ReadableMap customParameters);

  @ReactMethod
  public abstract void setCustomAppearance(String appearance);

  @ReactMethod
  public abstract void handleNotification(String notification, Promise promise);

  @ReactMethod
  public abstract void updateCustomLocale(String locale, Promise promise);

  @ReactMethod
  public abstract void showForm(String projectId, Promise promise);

}
