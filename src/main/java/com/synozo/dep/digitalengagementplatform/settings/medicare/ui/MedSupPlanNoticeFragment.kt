/*
 * Shows a static notice screen whose paragraph embeds a state name taken from string resources and
 * renders that name in bold. The binding exists only between onCreateView and onDestroyView. The
 * toolbar home button triggers back navigation.
 */
package com.synozo.dep.digitalengagementplatform.settings.medicare.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentMedSupPlanNoticeBinding

class MedSupPlanNoticeFragment : DepFragment() {
    private var binding: FragmentMedSupPlanNoticeBinding? = null
    /**
     * This non-null accessor throws if it is read before inflation or after onDestroyView.
     */
    private val requireBinding: FragmentMedSupPlanNoticeBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call, onOptionsItemSelected is not offered the home item.
        setHasOptionsMenu(true)
        binding = FragmentMedSupPlanNoticeBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be collected while the fragment object
        // stays alive on the back stack.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateString = getString(R.string.bcbs_of_state)
        val paragraph = getString(R.string.med_sup_plan_notice_paragraph, stateString)
        // Finds where the inserted name landed in the formatted paragraph, and only that first
        // occurrence is bolded; for example, a 10-character name found at index 25 gives a bold
        // span from 25 to 35.
        val startIndex = paragraph.indexOf(stateString)
        // If the name is not found, the formatted paragraph is never assigned and the view keeps
        // its layout text.
        if (startIndex != -1) {
            val endIndex = startIndex + stateString.length
            val styledText = SpannableString(paragraph)
            styledText.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            requireBinding.medSupParagraph.text = styledText
        }
    }
}
