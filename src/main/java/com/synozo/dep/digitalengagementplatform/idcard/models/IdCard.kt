/*
 * Open Parcelable base for an ID card holding planTypeStringId, front and back image strings, and
 * a name, all optional.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class IdCard(
    open val planTypeStringId: Int? = null,
    open val frontImage: String? = null,
    open val backImage: String? = null,
    open val name: String? = null
) : Parcelable {

    /**
     * Null, empty and whitespace-only values all count as no image.
     */
    fun hasBackImage(): Boolean {
        return !backImage.isNullOrBlank()
    }

    fun hasFrontImage(): Boolean {
        return !frontImage.isNullOrBlank()
    }
}
