/*
 * Drives a password checklist from PasswordValidator. Each updateRequirements call recomputes
 * every rule from the given string and sets each row's activated state, so no row keeps a result
 * from earlier input. validate refreshes the rows and then returns the validator's own overall
 * verdict. clear and clearRequirements reset the rows by checking an empty string.
 */
package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.synozo.dep.digitalengagementplatform.databinding.PasswordRequirementsBinding
import com.synozo.dep.digitalengagementplatform.utils.PasswordValidator

/**
 * The password checklist under a password field: each rule of PasswordValidator is shown
 * activated once the typed password meets it.
 */
class PasswordRequirementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = PasswordRequirementsBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateRequirements(password: String) {
        with(PasswordValidator) {
            binding.lengthCriteria.isActivated = hasValidLength(password)
            binding.numberCriteria.isActivated = containsDigit(password)
            // The isNotEmpty guard keeps this row inactive for an empty password, whatever the
            // repeat and sequence checks return for it, so clearing always leaves it off.
            binding.repeatingCriteria.isActivated =
                password.isNotEmpty() && !hasRepeatedChars(password) && !hasSequentialChars(password)
            binding.specialCharCriteria.isActivated = containsSpecialChar(password)
            binding.upperAndLowerCriteria.isActivated = containsUppercase(password) && containsLowercase(password)
        }
    }

    fun validate(password: String): Boolean {
        updateRequirements(password)
        // The verdict is computed separately by isValidPassword, not read back from the rows that
        // were just set.
        return with(PasswordValidator) { password.isValidPassword() }
    }

    /**
     * An empty string re-runs every check, so each row shows what its rule gives for no input.
     */
    fun clearRequirements() = updateRequirements("")

    fun clear() = clearRequirements()

    fun setRequirementsVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
