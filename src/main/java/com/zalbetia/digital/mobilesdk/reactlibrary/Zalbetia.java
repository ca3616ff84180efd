/*
 * Boolean parameters from JS treat null as false. Custom parameters with null values are dropped
 * before they reach the SDK. An SDK event reaches JS only after JS has called the matching
 * set...Callback method, which registers the listener. Each event map is copied into a HashMap and
 * converted to a native map before it is emitted.
 */
package com.zalbetia.digital.mobilesdk.reactlibrary;

import android.app.Application;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.zalbetia.digital.mobilesdk.MDAppearanceMode;
import com.zalbetia.digital.mobilesdk.MDExternalError;
import com.zalbetia.digital.mobilesdk.MDResultCallback;
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital;

import java.util.HashMap;
import java.util.Map;

/**
 * The survey SDK's React Native module: each JS call goes to the SDK, and the SDK's events go back
 * to JS through the emit helpers of the spec.
 */
@ReactModule(name = NativeZalbetiaDigitalModuleSpec.NAME)
public class Zalbetia extends NativeZalbetiaDigitalModuleSpec {
    /**
     * Code attached to every promise rejection made through settle.
     */
    static final String ERROR_CODE = "ZalbetiaDigital";

    public Zalbetia(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Wraps one promise: onSuccess resolves it with null, and onError rejects it with ERROR_CODE
     * and the error's message. The SDK's result therefore decides how the JS call ends.
     */
    private static MDResultCallback settle(Promise promise) {
        return new MDResultCallback() {
            @Override
            public void onSuccess() {
                promise.resolve(null);
            }

            @Override
            public void onError(MDExternalError mdExternalError) {
                promise.reject(ERROR_CODE, mdExternalError.getMessage());
            }
        };
    }

    @Override
    public void initialize(String config, Promise promise) {
        // The application context is cast because init takes an Application. The cast throws
        // ClassCastException if that context is not one.
        Application application = (Application) getReactApplicationContext().getApplicationContext();
        ZalbetiaDigital.init(application, config, settle(promise));
    }

    @Override
    public void setUserId(String userId) {
        ZalbetiaDigital.setUserId(userId);
    }

    @Override
    public void enableIntercept() {
        ZalbetiaDigital.enableIntercept();
    }

    @Override
    public void disableIntercept() {
        ZalbetiaDigital.disableIntercept();
    }

    @Override
    public void stopSDK(Boolean stop) {
        // Boolean.TRUE.equals maps a null from JS to false instead of failing on unboxing.
        ZalbetiaDigital.stopSDK(Boolean.TRUE.equals(stop));
    }

    @Override
    public void revertStopSDK() {
        ZalbetiaDigital.revertStopSDK();
    }

    @Override
    public void setLogLevel(String logLevel) {
        ZalbetiaDigital.setLogLevel(logLevel);
    }

    @Override
    public void setDebugForm(Boolean isDebugForm) {
        // Uses the same null-as-false rule as stopSDK.
        ZalbetiaDigital.setDebugForm(Boolean.TRUE.equals(isDebugForm));
    }

    @Override
    public void closeEngagement(Promise promise) {
        ZalbetiaDigital.closeEngagement(settle(promise));
    }

    @Override
    public void setInterceptCallback() {
        // Registers on ZalbetiaDigital.INSTANCE. Each intercept event's data is emitted to JS as
        // onIntercept; the listeners below follow the same pattern for their own events.
        ZalbetiaDigital.INSTANCE.setInterceptListener(data -> emitOnIntercept(Arguments.makeNativeMap(toObjectMap(data))));
    }

    @Override
    public void setTouchEventCallback() {
        ZalbetiaDigital.INSTANCE.setTouchEventListener(data -> emitOnTouchEvent(Arguments.makeNativeMap(toObjectMap(data))));
    }

    @Override
    public void setCustomInterceptCallback() {
        ZalbetiaDigital.INSTANCE.setCustomInterceptListener(data -> emitOnCustomIntercept(Arguments.makeNativeMap(toObjectMap(data))));
    }

    @Override
    public void setFormCallback() {
        ZalbetiaDigital.INSTANCE.setFormListener(data -> emitOnForm(Arguments.makeNativeMap(toObjectMap(data))));
    }

    @Override
    public void setFeedbackCallback() {
        ZalbetiaDigital.INSTANCE.setFeedbackListener(data -> emitOnFeedback(Arguments.makeNativeMap(toObjectMap(data))));
    }

    @Override
    public void customInterceptTrigger(String id, String value, Promise promise) {
        ZalbetiaDigital.customInterceptTrigger(id, value, settle(promise));
    }

    @Override
    public void setCustomParameters(ReadableMap customParameters) {
        Map<String, Object> parameters = new HashMap<>();
        // toHashMap turns the readable map into plain Java values, and entries whose value is JS
        // null are skipped.
        for (Map.Entry<String, Object> entry : customParameters.toHashMap().entrySet()) {
            if (entry.getValue() != null) parameters.put(entry.getKey(), entry.getValue());
        }
        ZalbetiaDigital.setCustomParameters(parameters);
    }

    @Override
    public void setCustomAppearance(String appearance) {
        // valueOf throws IllegalArgumentException unless the string exactly matches an
        // MDAppearanceMode constant name, including case.
        ZalbetiaDigital.setCustomAppearance(MDAppearanceMode.valueOf(appearance));
    }

    @Override
    public void handleNotification(String notification, Promise promise) {
        ZalbetiaDigital.handleNotification(notification, settle(promise));
    }

    @Override
    public void updateCustomLocale(String locale, Promise promise) {
        ZalbetiaDigital.updateCustomLocale(locale, settle(promise));
    }

    @Override
    public void showForm(String projectId, Promise promise) {
        ZalbetiaDigital.showForm(projectId, settle(promise));
    }

    private static Map<String, Object> toObjectMap(Map<String, ?> data) {
        // Copies the data into a Map<String, Object>, the type makeNativeMap takes, so the SDK's
        // own map is never handed on.
        return new HashMap<>(data);
    }
}
