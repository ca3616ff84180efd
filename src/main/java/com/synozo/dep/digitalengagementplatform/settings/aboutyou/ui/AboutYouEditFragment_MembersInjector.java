/*
 * Gives an AboutYouEditFragment its AboutYouViewModelFactory by storing the passed factory in the
 * fragment's raceEthnicityViewModelFactory field, with no null check.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui;

import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModelFactory;

public final class AboutYouEditFragment_MembersInjector {

    public static void injectAboutYouViewModelFactory(AboutYouEditFragment aboutYouEditFragment, AboutYouViewModelFactory aboutYouViewModelFactory) {
        aboutYouEditFragment.raceEthnicityViewModelFactory = aboutYouViewModelFactory;
    }
}
