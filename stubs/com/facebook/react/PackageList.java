// Stand-in for React Native's generated com.facebook.react.PackageList (written by autolinking at build
// time, which this Maven build has not): it lists the React packages the app carries. Each library
// package in the build adds one line to getPackages().
package com.facebook.react;

import android.app.Application;
import com.facebook.react.shell.MainReactPackage;
import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
  private final Application application;

  public PackageList(Application application) {
    this.application = application;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(null),
      new com.jalsania.MobileprotectPackage(),
      new com.zalbetia.digital.mobilesdk.reactlibrary.ZalbetiaDigitalPackage(),
      new com.bravidor.BraviDorPackage()
    ));
  }
}
