/*
 * Wraps one non-null demographic code string, with equality, hashing and text output based only on
 * that string.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.model

import com.fasterxml.jackson.annotation.JsonProperty

class DemographicCode {

    /**
     * Annotating the getter makes Jackson write this value under the JSON name demgrfTypVal
     * instead of the property name.
     */
    @get:JsonProperty("demgrfTypVal")
    val demographicCode: String

    constructor(demographicCode: String) {
        this.demographicCode = demographicCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DemographicCode) return false

        if (demographicCode != other.demographicCode) return false

        return true
    }

    override fun hashCode(): Int {
        return demographicCode.hashCode()
    }

    override fun toString(): String {
        return "DemographicCode(demographicCode=" + demographicCode + ")"
    }
}
