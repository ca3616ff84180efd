/*
 * Registers the MobileProtect module with React Native and provides no view managers. Each
 * createNativeModules call builds a new MobileprotectModule, so protection initialisation runs
 * again on every call.
 */
package com.jalsania;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobileprotectPackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactApplicationContext) {
    List modules = new ArrayList<>();

    modules.add(new MobileprotectModule(reactApplicationContext));
    return modules;
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactApplicationContext) {
    return Collections.emptyList();
  }
}
