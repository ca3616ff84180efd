package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

/**
 * The list of coverage types and their positions
 */
enum class CoverageTypes(val position: Int) {
    /**
     * Each position matches its declaration order, from 0 to 3.
     */
    MEDICAL(0), PRESCRIPTION(1), DENTAL(2), TRANSPORTATION(3)
}
