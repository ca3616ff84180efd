/*
 * Holds one labelled value for display, flagged when the value is a phone number, with equality
 * and hashing over all three fields.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

class IdCardItem(val title: String? = null,
                 val value: String? = null,
                 val isPhoneNumber: Boolean = false) {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IdCardItem) return false

        if (title != other.title) return false
        if (value != other.value) return false
        if (isPhoneNumber != other.isPhoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        // The flag adds 1 or 0 at the last step, so two items that differ only in isPhoneNumber
        // get hashes exactly one apart.
        result = 31 * result + (if (isPhoneNumber) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "IdCardItem(title=$title, value=$value, isPhoneNumber=$isPhoneNumber)"
    }
}
