package com.synozo.dep.digitalengagementplatform.justForYou.ui;

import com.synozo.dep.digitalengagementplatform.justForYou.viewmodel.JustForYouViewModelFactory;

public final class JustForYouFragment_MembersInjector {
  public static void injectJustForYouViewModelFactory(JustForYouFragment instance,
      JustForYouViewModelFactory viewModelFactory) {
    // Plain field write with no null check. The fragment's justForYouViewModelFactory stays unset
    // until this runs.
    instance.justForYouViewModelFactory = viewModelFactory;
  }
}
