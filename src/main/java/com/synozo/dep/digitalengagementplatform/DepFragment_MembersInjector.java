/*
 * Sets two dependencies on a DepFragment. The view model factory is written straight to its field,
 * while the links provider goes through setLinksResourceProvider, so any logic in that setter
 * runs.
 */
package com.synozo.dep.digitalengagementplatform;

import androidx.lifecycle.ViewModelProvider;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

public final class DepFragment_MembersInjector {

    public static void injectViewModelFactory(DepFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectLinksResourceProvider(DepFragment fragment, LinksResourceProvider linksResourceProvider) {
        fragment.setLinksResourceProvider(linksResourceProvider);
    }
}
