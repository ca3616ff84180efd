/*
 * Holds four static setters, each storing one dependency into a field of a DepAppCompatActivity: a
 * view model factory, a links provider, a Handler and a survey manager. Each setter writes the
 * field directly, so those fields must stay reachable from this package. The setters impose no
 * call order among themselves, and a null activity throws NullPointerException.
 */
package com.synozo.dep.digitalengagementplatform.common;

import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager;

public final class DepAppCompatActivity_MembersInjector {
  public static void injectViewModelFactory(DepAppCompatActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinksResourceProvider(DepAppCompatActivity instance,
      LinksResourceProvider linksResourceProvider) {
    instance.linksResourceProvider = linksResourceProvider;
  }

  public static void injectHandler(DepAppCompatActivity instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectZalbetiaSurveyManager(DepAppCompatActivity instance,
      ZalbetiaSurveyManager zalbetiaSurveyManager) {
    instance.zalbetiaSurveyManager = zalbetiaSurveyManager;
  }
}
