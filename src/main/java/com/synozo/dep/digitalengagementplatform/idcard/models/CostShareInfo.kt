/*
 * Parcelable pairing of a cost-share category with its text lines, which may contain nulls.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CostShareInfo(
    val costShareType: CostShareType,
    val costShare: List<String?>
    ) : Parcelable
