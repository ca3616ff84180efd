/*
 * Exposes a React Native native module named MobileProtect whose construction starts the
 * protection layer. The constructor looks up an XML resource called mobileprotect in the app's own
 * package and passes its id, with the application context, to ProtectionBootstrap.initialize. If
 * the lookup fails, it logs an error and the module is still created, uninitialized.
 */
package com.jalsania;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

import protection.ProtectionBootstrap;

@ReactModule(name = MobileprotectModule.NAME)
public class MobileprotectModule extends ReactContextBaseJavaModule {
  public static final String NAME = "MobileProtect";
  private int mobileProtectXmlConfigResId = -1;
  private String TAG = NAME;
  ReactApplicationContext reactContext;

  public MobileprotectModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;

    try {
      mobileProtectXmlConfigResId = MobileprotectModule.getResourceFromContext(this.reactContext, "mobileprotect");
      ProtectionBootstrap.initialize((Application) reactContext.getApplicationContext(), mobileProtectXmlConfigResId);
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "mobileprotect.xml not found. MobileProtect won't initialize.");
    }
  }

  private static int getResourceFromContext(Context context, String resourceName) {
    // getIdentifier returns 0 when no resource matches, which is turned here into
    // IllegalArgumentException.
    int resId = context.getResources().getIdentifier(resourceName, "xml", context.getPackageName());
    if (resId == 0) {
      throw new IllegalArgumentException(String.format("The 'R.string.%s' value it's not defined in your project's resources file.", resourceName));
    } else {
      return resId;
    }
  }


  @Override
  public String getName() {
    return NAME;
  }

}
