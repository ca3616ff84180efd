package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.synozo.dep.digitalengagementplatform.databinding.ViewCostShareInfoBinding

/**
 * Custom layout / binding for a single cost share info entry on the back of an ID card.
 * Displays the cost share type and a list of values.
 */
internal class CostShareInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    
    /**
     * Inflated with attachToRoot true, so the card views become children of this LinearLayout as
     * soon as it is constructed.
     */
    var binding: ViewCostShareInfoBinding =
        ViewCostShareInfoBinding.inflate(LayoutInflater.from(context), this, true)
        private set
}
