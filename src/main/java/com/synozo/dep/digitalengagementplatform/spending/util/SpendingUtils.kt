package com.synozo.dep.digitalengagementplatform.spending.util

import android.content.Context
import com.synozo.android.providerfinderil.R

/**
 * This function localizes the given tier name by returning the corresponding string resource
 * based on the provided tier name.
 *
 * @param tierName The name of the tier to be localized.
 * @return The localized tier name as a string.
 */
fun Context.localizeTierName(tierName: String): String {
    // Matching ignores case. Hyphenated and spaced spellings map to the same header, so "IN
    // NETWORK" and "In-Network" both localize. Unknown names are returned unchanged.
    return when (tierName.lowercase()) {
        "in-network" -> getString(R.string.in_network_header)
        "preferred network" -> getString(R.string.preferred_network)
        "out-of-network" -> getString(R.string.out_of_network_header)
        "in network" -> getString(R.string.in_network_header)
        "out of network" -> getString(R.string.out_of_network_header)
        else -> tierName
    }
}
