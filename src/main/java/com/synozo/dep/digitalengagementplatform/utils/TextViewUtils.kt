/*
 * Checks contact fields as the user types, shows errors on the surrounding TextInputLayout, and
 * styles text views. addContactTextWatcher runs validation after each edit and then passes the
 * field's current text to the caller's action. Validation sets an email error or a ten-digit phone
 * error, or clears the error by setting it to null.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType

fun TextInputLayout.validateContact(contactType: EditContactType, valueToValidate: String?) {
    setContactError(contactType, valueToValidate)
}

fun EditText.addContactTextWatcher(
    textInputLayout: TextInputLayout,
    editContactType: EditContactType,
    action: (editable: Editable) -> Unit
) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                textInputLayout.validateContact(
                    editContactType,
                    s.toString()
                )
                // Passes the EditText's own text rather than the watcher's s. By this point,
                // validation has already updated the error.
                action(text)
            }
        }
    )
}

private fun TextInputLayout.setContactError(contactType: EditContactType, valueToValidate: String?) {
    // Clears the error for any type other than email or the two phone types, and also for an email
    // that passes the pattern.
    error = when {
        contactType == EditContactType.EMAIL && !isValidEmail(valueToValidate) -> {
            context.getString(R.string.email_not_valid)
        }
        contactType == EditContactType.PRIMARY_PHONE || contactType == EditContactType.MOBILE_PHONE -> {
            if (!isValidPhone10(valueToValidate)) {
                context.getString(R.string.phone_number_error_10_digit)
            } else {
                null
            }
        }
        else -> null
    }
}

private fun isValidEmail(email: CharSequence?): Boolean {
    // Rejects null or empty input before Android's EMAIL_ADDRESS pattern runs. That pattern must
    // match the whole string.
    return if (email.isNullOrEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}

private fun isValidPhone10(phone: String?): Boolean {
    return if (phone == null) {
        false
    } else {
        // Checks only the length of digitsOnly's result, which must be exactly 10.
        val plainNumber = phone.digitsOnly()
        plainNumber.length == 10
    }
}

/**
 * Applies an italic sans-serif typeface and sets the text if it is not null.
 * @param text Text to set on the TextView
 */
fun TextView.setItalicText(text: String?) {
    // Applies the typeface even when text is null, so any existing text stays in place but becomes
    // italic.
    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)
    if (text != null) {
        setText(text)
    }
}
