package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * Represents a pair of original and new codes.
 *
 * This class is used to store a pair of code sets, where the first set holds the original codes and the second set
 * holds the new codes. The original codes are the codes before the change, and the new codes are the codes after
 * the change.
 *
 * If the original and new codes are different, [isChanged] will return true.
 *
 */
data class CodePair(
    val originalCodes: Set<String>,
    val newCodes: Set<String>,
) {
    /**
     * Set equality ignores order, so {"F","M"} against {"M","F"} is unchanged.
     */
    fun isChanged(): Boolean = originalCodes != newCodes
}
