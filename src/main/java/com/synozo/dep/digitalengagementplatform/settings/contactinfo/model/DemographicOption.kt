/*
 * Holds a code, a display text and a checked flag whose setters are private, so other classes can
 * only read them; without a constructor an instance starts with nulls and false.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.model

class DemographicOption {
    var code: String? = null
        private set
    var text: String? = null
        private set
    var isChecked = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DemographicOption) return false

        if (code != other.code) return false
        if (text != other.text) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension returns 0 for null, so a default instance hashes to 0
        // and both strings may stay null.
        var result = code.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DemographicOption(code=" + code + ", text=" + text + ", isChecked=" + isChecked + ")"
    }
}
