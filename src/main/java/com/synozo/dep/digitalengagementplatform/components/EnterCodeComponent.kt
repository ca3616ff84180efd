/*
 * A LinearLayout that collects a six-character code through six EditText fields. It moves focus
 * forward as each field is filled and back on delete, and reports whether the code is complete to
 * a single listener. The init block inflates the binding, then gives each field one key listener
 * and one text watcher. Both listener lists are lazy and built by index over otpList, so binding
 * must be assigned before they are first read. Every text change ends in updateCodeState, and
 * pasting several characters into one field spreads them across the fields through fillCodeDigits.
 */
package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.synozo.dep.digitalengagementplatform.databinding.ComponentEnterCodeBinding
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils

class EnterCodeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // -------------------------------------------------------------------------------------------------------------
    fun interface CodeEnteredListener {
        /**
         * isValid is true only when every field holds text, and the listener is called after every
         * text change, so it receives repeated false values while the user types.
         */
        fun onCodeEntered(isValid: Boolean)
    }

    val binding: ComponentEnterCodeBinding

    /**
     * Only updateCodeState writes this, and the code property returns null while it is false.
     */
    private var codeComplete = false
    private var codeListener: CodeEnteredListener? = null

    private fun clearFields() = otpList.forEach { it.text?.clear() }

    private fun updateCodeState() {
        // Complete means each field has length above zero; the characters themselves are not
        // checked to be digits.
        codeComplete = otpList.all { it.length() > 0 }
        if (codeComplete) {
            ActivityUtils.hideKeyboard(binding.root.context, binding.root)
        }

        codeListener?.onCodeEntered(codeComplete)
    }

    // -------------------------------------------------------------------------------------------------------------
    private inner class OTPOnKeyListener internal constructor(
        private val previousEditText: EditText?,
        private val currentEditText: EditText?
    ) : OnKeyListener {
        /**
         * On a delete press, an empty field clears the field before it and moves focus there,
         * while a non-empty field clears only itself; in the first field the previous field is
         * null, so an empty first field does nothing.
         */
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (currentEditText?.text.isNullOrEmpty()) {
                    previousEditText?.setText("")
                    previousEditText?.requestFocus()
                } else {
                    currentEditText?.setText("")
                }
            }

            // Returning false leaves the event unconsumed, so the EditText's own key handling
            // still runs afterwards.
            return false
        }
    }

    // -------------------------------------------------------------------------------------------------------------
    private val otpList by lazy {
        listOf(
            binding.otpEditText1,
            binding.otpEditText2,
            binding.otpEditText3,
            binding.otpEditText4,
            binding.otpEditText5,
            binding.otpEditText6
        )
    }

    /**
     * Field i is paired with field i-1 as its previous field, and the first field is paired with
     * null.
     */
    private val onKeyListeners: List<OnKeyListener> by lazy {
        mutableListOf<OnKeyListener>().apply {
            otpList.forEachIndexed { index, _ ->
                val previous = if (index == 0) null else otpList[index - 1]
                val current = otpList[index]
                add(OTPOnKeyListener(previous, current))
            }
        }
    }

    //-------------------------------------------------------------------------------------------------------------

    private inner class OTPTextWatcher internal constructor(
        private val nextEditText: EditText?
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A trimmed length of 1 moves focus to the next field; longer text, such as a pasted
            // "123456", is spread by fillCodeDigits, and empty or whitespace-only text does
            // nothing.
            when (s.trim().length) {
                1 -> nextEditText?.requestFocus()
                else -> if (s.trim().isNotEmpty()) {
                    // fillCodeDigits calls setText on each field, which re-enters these watchers,
                    // so each single character also moves focus forward.
                    fillCodeDigits(s.toString())
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            updateCodeState()
        }
    }

    //-------------------------------------------------------------------------------------------------------------
    private val textChangeListeners: List<TextWatcher> by lazy {
        mutableListOf<TextWatcher>().apply {
            otpList.forEachIndexed { index, _ ->
                val nextEditText = if (index == otpList.lastIndex) {
                    null
                } else {
                    // The last field gets no next field, so typing there keeps focus in place.
                    otpList[index.inc()]
                }
                add(OTPTextWatcher(nextEditText))
            }
        }
    }

    init {
        // This must run before the attach calls, because the lazy listener lists read binding.
        binding = ComponentEnterCodeBinding.inflate(LayoutInflater.from(context), this, true)
        attachKeyListeners()
        attachTextWatchers()
    }

    //
//  Getters setters and such
//
    val code: String?
        get() = if (codeComplete) {
            // Concatenates the fields in order, so fields holding 1 through 6 give "123456".
            otpList.joinToString("") { "${it.text}" }
        } else {
            null
        }

    fun setCodeEnteredListener(codeEnteredListener: CodeEnteredListener) {
        codeListener = codeEnteredListener
    }

    //
// View Binding
// -------------------------------------------------------------------------------------------------------------
    private fun attachKeyListeners() = otpList.forEachIndexed { index, editText ->
        editText.setOnKeyListener(onKeyListeners[index])
    }

    private fun attachTextWatchers() = otpList.forEachIndexed { index, editText ->
        editText.addTextChangedListener(textChangeListeners[index])
    }

    // -------------------------------------------------------------------------------------------------------------
//		Fill the input fields based on the text
//
    private fun fillCodeDigits(code: String) {
        // Clearing first stops characters from an earlier entry from staying in fields the new
        // text does not reach.
        clearFields()
        // take caps the input at six characters: "12345678" fills the fields with 1 to 6, while
        // "123" fills the first three and leaves the rest empty.
        for (index in code.take(otpList.count()).indices) {
            otpList[index].setText("${code[index]}")
        }
    }
}
