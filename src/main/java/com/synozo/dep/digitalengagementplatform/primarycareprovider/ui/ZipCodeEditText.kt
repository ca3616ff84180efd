package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText

class ZipCodeEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    lateinit var action: () -> Unit

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val wasFocused = isFocused
        super.onTouchEvent(event)
        when(event.action) {
            // Claiming ACTION_DOWN keeps the gesture coming to this view so ACTION_UP arrives.
            MotionEvent.ACTION_DOWN -> return true
            // super clicks on ACTION_UP unless that touch gave the view focus, so only then is the
            // click made here. Touch and accessibility clicks both run action once.
            MotionEvent.ACTION_UP -> if (!wasFocused && isFocused) performClick()
            else -> return false
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        // action is lateinit, so a click before setClickAction throws.
        action.invoke()
        return true
    }

    fun setClickAction(func:()->Unit) {
        action = func
    }
}
