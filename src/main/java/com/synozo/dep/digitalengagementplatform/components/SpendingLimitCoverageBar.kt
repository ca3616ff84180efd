/*
 * Fills one spending bar from a SpendingProgressData, or from null when the figures are
 * unavailable. With data it picks the title by spending type, formats spent and limit as US
 * currency, and sets the bar to the share of the limit spent, clamped to 0–100.
 */
package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.SpendingProgressData
import com.synozo.dep.digitalengagementplatform.databinding.SpendingLimitCoverageBarBinding
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType
import java.text.NumberFormat
import java.util.Locale

/**
 * One spending bar on the home screen: the category, the amount spent against its limit, or a
 * note that the figures are unavailable.
 */
class SpendingLimitCoverageBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = SpendingLimitCoverageBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(progress: SpendingProgressData?) {
        // Visibility is set before the null return, so a bar rebound from data to null hides the
        // old figures instead of leaving them on screen.
        val available = progress != null
        binding.priceLayout.visibility = if (available) View.VISIBLE else View.GONE
        binding.dashboardDeductibleProgressBar.visibility = if (available) View.VISIBLE else View.GONE
        binding.priceUnavailableMessage.visibility = if (available) View.GONE else View.VISIBLE
        if (progress == null) return
        // Locale.US fixes the symbol and grouping whatever the device locale is, so 1234.5 shows
        // as $1,234.50.
        val currency = NumberFormat.getCurrencyInstance(Locale.US)
        binding.titleText.setText(
            when (progress.type) {
                SpendingType.DEDUCTIBLE -> R.string.dep_home_deductible
                SpendingType.OUT_OF_POCKET -> R.string.dep_home_out_of_pocket
                SpendingType.COINSURANCE -> R.string.dep_home_coinsurance
                SpendingType.MAX_BENEFIT -> R.string.dep_home_max_benefit
            }
        )
        binding.priceText.text = currency.format(progress.spent)
        binding.maxPriceText.text = currency.format(progress.limit)
        // A max of 100 makes progress a whole-number percentage.
        binding.dashboardDeductibleProgressBar.max = 100
        // The limit > 0 guard avoids dividing by zero and shows an empty bar. Overspending, such
        // as 1500 of 1000, is clamped to 100, and a negative result is clamped to 0.
        binding.dashboardDeductibleProgressBar.progress =
            if (progress.limit > 0) (progress.spent / progress.limit * 100).toInt().coerceIn(0, 100) else 0
    }
}
