package com.synozo.dep.digitalengagementplatform.justForYou.ui;

import com.synozo.dep.digitalengagementplatform.justForYou.viewmodel.JustForYouViewModelFactory;

public final class JustForYouFragment_MembersInjector {
  public static void injectViewModelFactory(JustForYouFragment instance,
      JustForYouViewModelFactory viewModelFactory) {
    // Plain field write with no null check. The fragment's viewModelFactory stays unset until this
    // runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
