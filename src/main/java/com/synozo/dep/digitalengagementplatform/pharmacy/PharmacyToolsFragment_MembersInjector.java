/*
 * Injects a PharmacySearchViewModelFactory by writing the PharmacyToolsFragment field directly, so
 * that field must stay visible to this package.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy;

import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory;

public final class PharmacyToolsFragment_MembersInjector {

    public static void injectPharmacySearchViewModelFactory(PharmacyToolsFragment fragment, PharmacySearchViewModelFactory factory) {
        fragment.pharmacySearchViewModelFactory = factory ;
    }
}
