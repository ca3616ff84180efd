package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.synozo.dep.digitalengagementplatform.R
import kotlin.properties.Delegates

/**
 * [PCPClickableTextView] shows one text when enabled and another when disabled.
 * If the view is enabled, the enabled text is shown with the ListExtraMedium style
 * If the view is disabled, the disabled text is shown with the ExtraSubtitle style
 * Note: both texts can be read from the XML attributes where the view is used.
 */

public class PCPClickableTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(
        context,
        attrs,
        defStyleAttr
) {
    /**
     * Reading this before setEnabled assigns it throws.
     */
    public var enabledTextColor: Int by Delegates.notNull()

    public lateinit var enabledText: String
    public lateinit var disabledText: String

    /**
     * Every setText call, including the one setEnabled(true) makes, records the new text as
     * enabledText; setEnabled(false) keeps the enabledText it had.
     */
    public override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        enabledText = text.toString()
        invalidate()
    }

    public override fun setEnabled(enabled: Boolean)  {
        super.setEnabled(enabled)
        // setTextAppearance can change the text color, so the color is captured here and reapplied
        // afterwards.
        enabledTextColor = currentTextColor

        val style: Int
        if (enabled) {
            // Both texts must be set before this runs, or the lateinit read throws.
            text = enabledText
            style = com.synozo.android.providerfinderil.R.style.ListExtraMedium
        } else {
            val shownWhenEnabled = enabledText
            text = disabledText
            enabledText = shownWhenEnabled
            style = com.synozo.android.providerfinderil.R.style.ExtraSubtitle
        }

        setTextAppearance(style)
        setTextColor(enabledTextColor)
    }

    /**
     * init runs after the superclass constructor, so a value at index 1 replaces any enabledText
     * recorded earlier. A missing attribute leaves the property as it was.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.PCPClickableTextView).apply {
            try {
                getString(2)
                    ?.let { disabledText = it }

                getString(1)
                    ?.let { enabledText = it }
            } finally {
                recycle()
            }
        }
    }
}
