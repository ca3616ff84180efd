/*
 * Maps each coverage type to its set of terminologies. The JVM class name is fixed to
 * CoverageTypesKt.
 */
@file:JvmName("CoverageTypesKt")

package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.synozo.dep.digitalengagementplatform.utils.Terminologies
import com.synozo.dep.digitalengagementplatform.utils.deductibleTerminologies
import com.synozo.dep.digitalengagementplatform.utils.drugTerminologies
import com.synozo.dep.digitalengagementplatform.utils.emptyTerminologies
import com.synozo.dep.digitalengagementplatform.utils.fullTerminologies

fun CoverageTypes.getTerminologies(): Terminologies {
    // The when covers every enum value with no else branch, so a new coverage type will not
    // compile until it is mapped here.
    return when (this) {
        CoverageTypes.MEDICAL -> fullTerminologies()
        CoverageTypes.PRESCRIPTION -> drugTerminologies()
        CoverageTypes.DENTAL -> deductibleTerminologies()
        CoverageTypes.TRANSPORTATION -> emptyTerminologies()
    }
}
