/*
 * Moves focus to a view and opens the soft keyboard, waiting for window focus when the window does
 * not have it yet. The file also hides the keyboard and disables views. The keyboard is requested
 * only while the view still holds focus, and the request is posted to the view's message queue.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

fun View.focusAndShowKeyboard() {
    requestFocus()
    if (hasWindowFocus()) {
        showKeyboard()
    } else {
        // A listener waits until the window gains focus. On the first gain it shows the keyboard
        // and removes itself, and focus losses leave it attached.
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showKeyboard()
                        this@focusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(
                            this
                        )
                    }
                }
            }
        )
    }
}

private fun View.showKeyboard() {
    showKeyboardIfFocused(this)
}

private fun showKeyboardIfFocused(view: View) {
    if (view.isFocused) {
        view.post {
            showKeyboardNow(view)
        }
    }
}

private fun showKeyboardNow(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as
        InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as
        InputMethodManager
    // Hides the keyboard using this view's window token, so it works from any view in the window.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.disable() {
    isEnabled = false
}
