/*
 * Input filter that drops leading '1' characters from new text when that text replaces a non-empty
 * range starting at the beginning of the field. All other edits pass through unchanged because the
 * filter returns null.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.text.InputFilter
import android.text.Spanned

class PhoneFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int,
                        end: Int, dest: Spanned?, dstart: Int,
                        dend: Int): CharSequence? {
        if (isStartsWithOne(source, dest, dstart, dend)) {
            var i = 0
            // At the first character that is not '1', the rest of the source is kept, so "1155"
            // becomes "55". A source made only of ones gives an empty replacement.
            while (i < (source?.length ?: 0)) {
                with(source) {
                    if (this != null) {
                        if (this[i] != '1') {
                            return subSequence(i, this.length)
                        }
                    }
                }
                i++
            }
            return ""
        }
        return null
    }

    private fun isStartsWithOne(
        source: CharSequence?,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): Boolean {
        return dest != null && source != null && source.isNotEmpty() && source[0] == '1' && dstart == 0 && dend > 0
    }
}
