package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI

// ----- Base Sealed Class for Coverage -----
sealed class GenericCoverageDTO(
    open val members: List<CoverageMemberUI>
)
