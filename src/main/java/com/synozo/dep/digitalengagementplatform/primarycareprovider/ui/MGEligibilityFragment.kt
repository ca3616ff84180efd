package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.databinding.FragmentMgEligibilityBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import java.util.Locale
import javax.inject.Inject

/**
 * Medical group eligibility page fragment
 */
class MGEligibilityFragment : DepFragment() {

    private lateinit var binding: FragmentMgEligibilityBinding

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory
    private lateinit var toolbar: Toolbar
    /**
     * Scoped to the activity, so the selection outlives this fragment's view and is restored into
     * the radio group when the view is recreated.
     */
    private val pcpViewModel: PCPViewModel by activityViewModels { pcpViewModelFactory }

    /**
     * setup text for Contact us action on Not eligible
     * */
    private fun setupContactUsText() {
        val text = resources.getString(R.string.mg_not_eligibility_sub_title_lbl)
        val spannableString = SpannableString(text)
        // Only "es" looks for the Spanish phrase; other languages use the English text. The span runs
        // from the phrase to the end of the string, so the phrase is expected to close the text.
        val clickableTextBegin = text.indexOf(
            if (Locale.getDefault().language != "es") "contact us" else "Comuníquese con nosotros"
        )
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { }
        }
        spannableString.setSpan(
            clickSpan,
            clickableTextBegin,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.errorMgNotEligible.notEligibleMgSubTitleLbl.text = spannableString
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.errorMgNotEligible.notEligibleMgSubTitleLbl.movementMethod = LinkMovementMethod.getInstance()
        binding.errorMgNotEligible.notEligibleMgSubTitleLbl.setClickable(true)
    }

    /**
     * observes the eligibility selection
     */
    private fun observeSelection() {
        val liveData: LiveData<Int> = pcpViewModel.eligibilitySelectionId
        // Tied to the view lifecycle, so the observer is removed with the view. Checking a new id
        // fires the radio listener, which also re-enables Continue. Storing the same id again ends
        // the cycle, because checking the already-checked id fires no change.
        liveData.observe(viewLifecycleOwner) {
            pcpViewModel.eligibilitySelectionId.value?.let {
                binding.radioGroup.check(it)
            }
        }
    }

    /**
     * setup back press callback
     */
    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While the not eligible panel is showing, back only closes the panel and
                    // stays on this page.
                    if (binding.errorMgNotEligible.root.visibility == View.VISIBLE)
                        hideContactPanel()
                    else {
                        // Disabled first so the forwarded back press skips this callback instead
                        // of returning to it.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Hides the not eligible panel and shows the PCP info button again
     */
    private fun hideContactPanel() {
        val menu = toolbar.getMenu()
        val pcpInfo: MenuItem? = menu?.findItem(R.id.pcp_info_button)
        pcpInfo?.isVisible = true
        binding.errorMgNotEligible.root.visibility = View.GONE
    }
    /**
     * sets subtitle String
     */
    private fun setSubtitle() {
        val args = arguments
        // Without arguments, userName is null.
        val userName = args?.let { MGEligibilityFragmentArgs.fromBundle(it).userName }
        binding.mgSubTitleLabel.text = getString(
            R.string.mg_eligibility_subtitle_lbl, userName
        )
    }

    /**
     * Describes response when a use has responded they are not eligible for a medical group
     */
    private fun bindHomeClickListener() {
        binding.errorMgNotEligible.doneButton.setOnClickListener { v ->
            openDashboard(this@MGEligibilityFragment, v)
        }

    }

    /**
     * open Dashboard on Home button click,
     * clearing any activities above it
     */
    private fun openDashboard(fragment: MGEligibilityFragment, v: View) {
        fragment.requireContext().let {
            it.startActivity(
                Intent(
                    it,
                    DashboardActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    /**
     * Describes tasks that need to be performed when a selection is made
     */
    private fun bindRadioListener() {
        binding.radioGroup.setOnCheckedChangeListener { group, _ ->
            onEligibilitySelected(binding, this, group)
        }
    }

    private fun onEligibilitySelected(
        binding: FragmentMgEligibilityBinding,
        fragment: MGEligibilityFragment,
        group: RadioGroup
    ) {
        run {
            val selectedRadio = group.checkedRadioButtonId
            binding.btnContinue.setEnabled(true)
            fragment.pcpViewModel.setEligibilitySelectionId(selectedRadio)
            Analytics.reportActionEvent(
                Analytics.Action.TOUCH, "Medical Group Eligibility Questionnaire")
        }
    }

    /**
     * Handles button for next action
     */
    private fun bindNextButton() {
        binding.btnContinue.setOnClickListener { v ->
            handleNextClick(this, v)
        }
    }

    private fun handleNextClick(fragment: MGEligibilityFragment, v: View) {
        val value = fragment.pcpViewModel.eligibilitySelectionId.value
        // No selection at all is also treated as not eligible.
        if (value == null || value != R.id.none_apply) {
            // Anything other than 'none apply' shows the not eligible panel
            fragment.binding.scrollView.fullScroll(
                View.FOCUS_UP
            )
            fragment.binding.errorMgNotEligible.root.visibility = View.VISIBLE
            val menu = fragment.toolbar.getMenu()
            val pcpInfo: MenuItem? = menu?.findItem(R.id.pcp_info_button)
            pcpInfo?.isVisible = false
            // setOnClickListener replaces any earlier listener, so showing the panel again does
            // not stack handlers.
            fragment.bindHomeClickListener()
        } else {
            val controller = fragment.getNavController()
            controller?.navigate(MGEligibilityFragmentDirections.actionMGEligibilityFragmentToPCPSearchFragment())
        }
    }

    /**
     * injects dependencies, creates the binding and looks up the activity toolbar
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depApplicationComponent.inject(this)
        binding = FragmentMgEligibilityBinding.inflate(inflater, container, false)
        // The toolbar belongs to the activity, so hiding pcp_info_button affects it beyond this
        // page; hideContactPanel shows it again.
        toolbar = requireActivity().requireViewById(R.id.toolbar)
        return binding.root
    }

    /**
     * view is created, observe any databinding events that occur
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSelection()
        registerBackCallback()
        setSubtitle()
        setupContactUsText()
        bindRadioListener()
        bindNextButton()
    }
}
