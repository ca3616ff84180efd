/*
 * A checkable row that shows a title, a content text and a check image, inflated into this
 * ConstraintLayout. XML attributes supply the texts and the initial checked and clickable state.
 * setChecked keeps the child views' checked state, the image visibility and the drawable state in
 * step, then notifies registered listeners. A click can only check the view, never uncheck it, so
 * unchecking is left to code that calls setChecked(false).
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.synozo.dep.digitalengagementplatform.R
import com.synozo.dep.digitalengagementplatform.databinding.ViewOtpMethodBinding

class OTPMethodView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attr, defStyle), Checkable {

    private val listeners = mutableListOf<OnCheckedChangeListener>()

    /**
     * Declared before init so that the binding already exists when loadAttributes assigns
     * isChecked, which updates the child views.
     */
    val binding: ViewOtpMethodBinding =
        ViewOtpMethodBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var titleText: String
    private lateinit var contentText: String
    private var checked = false

    init {
        loadAttributes(attr)
        bindTexts()
    }

    private fun loadAttributes(attr: AttributeSet?) {
        context.obtainStyledAttributes(attr, R.styleable.OTPMethodView).run {
            titleText = getString(R.styleable.OTPMethodView_titleText) ?: ""
            contentText = getString(R.styleable.OTPMethodView_contentText) ?: ""
            // Assigning isChecked goes through setChecked, which acts only on a change. A false
            // attribute therefore does nothing, while true shows the image before any listener can
            // be registered.
            isChecked = getBoolean(R.styleable.OTPMethodView_android_checked, isChecked)
            isClickable = getBoolean(R.styleable.OTPMethodView_android_clickable, isClickable)
            recycle()
        }

        // Copies the final enabled and checked state onto the children, which also covers the
        // unchecked default that setChecked skips.
        isChildrenEnabled = this.isEnabled
        isChildrenChecked = this.isChecked
    }

    private fun bindTexts() {
        binding.otpTitle.text = titleText
        binding.otpContent.text = contentText
        // The image visibility is derived from checked again on every rebind, so setContentText
        // cannot leave it stale.
        binding.ivCheckedImage.visibility = if (checked) View.VISIBLE else View.GONE
    }

    /**
     * The getter reads only otpContent; it matches the title because the setter always updates
     * both together.
     */
    private var isChildrenChecked: Boolean
        set(value) {
            binding.otpContent.apply {
                isChecked = value
                refreshDrawableState()
                invalidate()
            }
            binding.otpTitle.apply {
                isChecked = value
                refreshDrawableState()
                invalidate()
            }
        }
        get() = binding.otpContent.isChecked

    private var isChildrenEnabled: Boolean
        set(value) {
            binding.otpContent.isEnabled = value
            binding.otpTitle.isEnabled = value
            binding.ivCheckedImage.isEnabled = value
        }
        get() = binding.otpContent.isEnabled

    override fun isChecked(): Boolean = checked

    // Adds the checked state so state-based drawables can react to it
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Requests one extra slot so that merging state_checked fits in the array returned by
        // super.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked)
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    /**
     * A click on an already checked view is swallowed: there is no toggle and no OnClickListener
     * call, and the method returns false.
     */
    override fun performClick(): Boolean {
        if (!checked) {
            toggle()
            return super.performClick()
        }
        return false
    }

    override fun setChecked(state: Boolean) {
        // The equality guard keeps listeners from being notified when the state does not actually
        // change.
        if (checked != state) {
            checked = state
            isChildrenChecked = state
            binding.ivCheckedImage.visibility =
                if (checked) View.VISIBLE else View.GONE
            // Listeners run before the drawable state refresh and already see the new checked
            // value.
            listeners.forEach { it.onCheckedChanged(this, checked) }
            refreshDrawableState()
        }
    }

    /**
     * Rebinds the title and image as well, using the stored title text.
     */
    fun setContentText(contentText: String) {
        this.contentText = contentText
        bindTexts()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isChildrenEnabled = enabled
    }

    fun addOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        listeners += onCheckedChangeListener
    }

    /**
     * Goes through setChecked, so toggling also updates the children and notifies listeners.
     */
    override fun toggle() {
        isChecked = !checked
    }

    fun removeOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        listeners -= onCheckedChangeListener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: View, isChecked: Boolean)
    }

    companion object {
        /**
         * Merged into the drawable state by onCreateDrawableState while the view is checked.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
