package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.synozo.dep.digitalengagementplatform.databinding.DepErrorViewBinding
import com.zalbetia.digital.mobilesdk.R

/**
 * A reusable error view that displays an error message with an optional retry button.
 * Supports customization of header text, body text, image, and retry button.
 */
class DepErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Attaches the layout's views directly under this ConstraintLayout.
     */
    private val binding: DepErrorViewBinding = DepErrorViewBinding.inflate(LayoutInflater.from(context), this)
    
    init {
        // R here is the imported library's R class, so this white comes from its resources. The
        // styleable below is named in full because it comes from the app's R.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        
        // Apply custom attributes
        context.theme.obtainStyledAttributes(
            attrs, 
            com.synozo.dep.digitalengagementplatform.R.styleable.DepErrorView, 
            0, 0
        ).apply {
            // The indices are positions in the DepErrorView styleable array and must match its
            // attribute order.
            try {
                // Header text
                getString(1)?.let { headerText ->
                    setHeaderText(headerText)
                }
                
                // Body text
                getString(0)?.let { bodyText ->
                    setBodyText(bodyText)
                }
                
                // Image
                getDrawable(2)?.let { drawable ->
                    setImageDrawable(drawable)
                }
                
                // Retry button visibility
                setRetryButtonVisible(getBoolean(4, false))
                
                // Retry button text
                getString(3)?.let { retryText ->
                    setRetryButtonText(retryText)
                }
            } finally {
                // Runs in finally so the TypedArray is released even if a setter throws. It must
                // not be read after this.
                recycle()
            }
        }
    }
    
    /**
     * Gets the ViewBinding instance for this view.
     */
    fun getBinding(): DepErrorViewBinding = binding
    
    /**
     * Sets the header text displayed on the error view.
     * @param text The text to display as the header message.
     */
    fun setHeaderText(text: String) {
        binding.errorViewHeaderMessage.text = text
        // Redraws and re-measures, since new text can change the view's size.
        invalidate()
        requestLayout()
    }
    
    /**
     * Sets the body text displayed on the error view.
     * @param text The text to display as the body message.
     */
    fun setBodyText(text: String) {
        binding.errorViewBodyMessage.text = text
        invalidate()
        requestLayout()
    }
    
    /**
     * Sets the image drawable displayed on the error view.
     * @param drawable The drawable to display.
     */
    private fun setImageDrawable(drawable: Drawable) {
        binding.errorImageView.setImageDrawable(drawable)
        invalidate()
        requestLayout()
    }
    
    /**
     * Sets the image resource displayed on the error view.
     * @param resId The drawable resource ID to display.
     */
    fun setImageResource(resId: Int) {
        binding.errorImageView.setImageResource(resId)
        invalidate()
        requestLayout()
    }
    
    /**
     * Sets the visibility of the retry button.
     * @param visible true to show the button, false to hide it.
     */
    fun setRetryButtonVisible(visible: Boolean) {
        binding.errorRetryButton.visibility = if (visible) View.VISIBLE else View.GONE
        invalidate()
        requestLayout()
    }
    
    /**
     * Sets the text displayed on the retry button.
     * @param text The text to display on the retry button.
     */
    fun setRetryButtonText(text: String) {
        binding.errorRetryButton.text = text
        invalidate()
        requestLayout()
    }
    
    /**
     * Sets the click handler for the retry button.
     * @param onClick The handler invoked with the clicked view.
     */
    fun setRetryButtonOnClick(onClick: (View) -> Unit) {
        // Replaces any earlier retry handler.
        binding.errorRetryButton.setOnClickListener { onClick(it) }
    }
}
