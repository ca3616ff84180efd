package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.synozo.dep.digitalengagementplatform.databinding.UsernameRequirementsBinding

/**
 * The username checklist under a username field: more than 6 characters, letters and digits only
 * (the rules of UsernameValidator); each image is activated once its rule is met.
 */
class UsernameRequirementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = UsernameRequirementsBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateRequirements(username: String) {
        binding.usernameLengthImage.isActivated = username.length > 6
        binding.usernameSpecialCharactersImage.isActivated =
            username.isNotEmpty() && username.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' }
    }

    fun clearRequirements() = updateRequirements("")

    fun setRequirementsVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
