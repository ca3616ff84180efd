/*
 * Shows the details of one claim: it reads a details URL from the fragment arguments, asks the
 * view model to load it, and binds the observed result into the layout while switching among the
 * loading, error and data panels. A tap on the EOB link downloads a PDF through DownloadManager.
 * On older Android versions it first requests storage permission, and request code 123 ties that
 * request to its result callback. The service-cost list expands and collapses with a rotating
 * arrow, and an isAnimating flag, cleared by a shared listener, blocks overlapping toggles.
 * bindClaim fills eobUrl, csPhone and documentNumber, and the click handlers read them later.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimDetailsResponse
import com.synozo.dep.digitalengagementplatform.claim.util.ClaimUtils
import com.synozo.dep.digitalengagementplatform.components.compose.common.utils.StringUtils
import com.synozo.dep.digitalengagementplatform.databinding.FragmentClaimDetailsBinding
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import java.util.Locale
import javax.inject.Inject

/**
 * Represents screen to view the details of a claim
 */
class ClaimDetailsFragment : DepFragment() {

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentClaimDetailsBinding

    /**
     * Filled by depApplicationComponent.inject in onCreateView. It supplies the id and access
     * tokens sent as headers with the PDF download.
     */
    @Inject
    lateinit var tokenManager: TokenManager

    /**
     * Created on first access with the inherited viewModelFactory and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ClaimDetailsViewModel::class.java)
    }

    /**
     * Read from the "details_url" argument in onViewCreated. When it is null, loadClaim shows the
     * error view instead of loading.
     */
    private var detailsUrl: String? = null
    /**
     * Set in bindClaim only when the response carries an EOB href. startPdfDownload parses it as
     * the download URI.
     */
    private var eobUrl: String? = null
    /**
     * Set only when the response phone is non-empty. Otherwise bindClaim hides the call button.
     */
    private var csPhone: String? = null
    /**
     * Used as both the notification title and the saved file name of the EOB PDF, as
     * "<number>.pdf".
     */
    private var documentNumber: String? = null
    /**
     * Created once per fragment, attached to the list in setupServiceCostList and fed service
     * lines in bindClaim.
     */
    private val serviceCostAdapter = ClaimServiceCostAdapter()
    /**
     * True from a toggle until the rotation ends, so taps during the animation are ignored.
     */
    private var isAnimating = false

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before anything reads tokenManager or viewModelFactory.
        depApplicationComponent.inject(this)
        // Without this the fragment's onCreateOptionsMenu is not called and the tooltip item would
        // not appear.
        setHasOptionsMenu(true)
        binding = FragmentClaimDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tool_tip, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the tooltip item is handled here. Every other item falls through to super.
        return if (item.itemId == R.id.tool_tip_action_item) {
            getNavController()?.navigate(R.id.action_claimDetailsFragment_to_claimDetailsToolTipFragment)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the code passed in checkStoragePermissionAndDownload. The download starts only
        // if the first result is a granted write-storage permission. A denial or an empty result,
        // such as a dismissed dialog, does nothing.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPdfDownload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner shows before observeClaim starts the load.
        setViewState(ViewState.LOADING)
        // Retry goes through reloadClaim, which resets to loading before requesting again.
        binding.errorView.setRetryButtonOnClick { reloadClaim() }

        binding.eobLinkTv.setOnClickListener { checkStoragePermissionAndDownload() }
        // The label and the arrow image both toggle the same list.
        binding.viewServiceCostText.setOnClickListener { toggleServiceCosts() }
        binding.viewServiceCostImage.setOnClickListener { toggleServiceCosts() }
        binding.claimExpert.setOnClickListener { callCustomerService() }

        detailsUrl = arguments?.getString("details_url")

        // Must run after detailsUrl is read, because observeClaim calls loadClaim first.
        observeClaim()
        setupServiceCostList()
    }

    /**
     * With a URL, the view model loads it and the outcome arrives through the result observed in
     * observeClaim.
     */
    private fun loadClaim() {
        detailsUrl?.let {
            viewModel.loadData(it)
        } ?: setViewState(ViewState.ERROR)
    }

    /**
     * Switches to the data panel before checking for null. A null claim therefore shows the panel
     * with its fields unfilled. Dates are reformatted from "yyyy-MM-dd" to "MMM dd, yyyy".
     */
    private fun bindClaim(claim: ClaimDetailsResponse?) {
        setViewState(ViewState.DATA)
        claim?.let {
            binding.claimNumber.text = claim.documentControlNumber
            // A missing submitted date hides both the value and its title rather than leaving a
            // blank row.
            claim.claimSubmittedDate?.let { submittedDate ->
                binding.claimSubmittedDate.text =
                    with(DateFormatter) { submittedDate.convertDateFormat("yyyy-MM-dd", "MMM dd, yyyy") }
            } ?: run {
                binding.claimSubmittedDate.visibility = View.GONE
                binding.submittedDateTitle.visibility = View.GONE
            }
            // The billed amount is passed as the format argument of the dollar string resource.
            binding.totalValue.text = getString(R.string.dollar, claim.totalBilledAmount)
            binding.provider.text = claim.provider?.name ?: ""
            binding.patientName.text =
                claim.patient?.let { "${it.firstName} ${it.lastName}" } ?: ""
            binding.claimType.text =
                ClaimUtils.getLocalizedClaimType(claim.insuranceClaimCategory, requireContext())
            // The same localized status fills both the status chip and statusText. ClaimUtils
            // picks the chip's text colour and background tint from the raw description.
            val status = ClaimUtils.getLocalizedStatus(claim.claimStatusDescription, requireContext())
            binding.claimStatus.apply {
                text = status
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        ClaimUtils.getStatusTextColor(claim.claimStatusDescription)
                    )
                )
            }
            binding.statusText.text = status

            val statusColor = ClaimUtils.getStatusColor(claim.claimStatusDescription)
            binding.claimStatus.background.setTint(
                ContextCompat.getColor(
                    binding.claimStatus.context,
                    statusColor
                )
            )
            claim.billingBeginDate?.let { billingBeginDate ->
                binding.claimServiceDate.text =
                    with(DateFormatter) { billingBeginDate.convertDateFormat("yyyy-MM-dd", "MMM dd, yyyy") }
            } ?: run {
                binding.claimServiceDate.visibility = View.GONE
                binding.claimServiceDateTitle.visibility = View.GONE
            }
            binding.youMayOweValue.text = getString(
                R.string.dollar,
                claim.totalPatientShareAmount
            )
            // The link is shown only when the response has an EOB href. The relative href is
            // appended to the portal host (system property dep.claimsPortalUrl, by default the
            // coded host) to form the download URL.
            claim.links?.toLinks()?.eobLink?.href?.let { href ->
                eobUrl = System.getProperty("dep.claimsPortalUrl", "https://claims-portal.example") + href
                binding.eobLinkTv.visibility = View.VISIBLE
                // The underline spans the whole label, from 0 to its length.
                val string = SpannableString(getString(R.string.eob_link_label))
                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                binding.eobLinkTv.text = string
            }
            documentNumber = claim.documentControlNumber
            // orEmpty makes null and "" both count as no phone.
            if (claim.csPhone.orEmpty().isNotEmpty()) {
                csPhone = claim.csPhone
            } else binding.claimExpert.visibility = View.GONE
            serviceCostAdapter.submitList(claim.serviceLines)
            // bindClaimAmounts chooses between the pharmacy and medical layouts.
            bindClaimAmounts(claim)
        }
    }

    private fun callCustomerService() {
        csPhone?.let { phoneNo -> activity?.let { callPhoneNumber(it, phoneNo) } }
    }

    /**
     * Shared by expand and collapse. Only the end callback clears isAnimating.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Whether the list is hidden is inferred from the label: if it reads the view-service-costs
     * string, the list counts as hidden. The label is swapped before the animation starts.
     */
    private fun toggleServiceCosts() {
        if (isAnimating) return
        isAnimating = true

        val viewServiceCosts = binding.viewServiceCostText
        val isHidden = viewServiceCosts.text == getString(R.string.view_service_costs)

        if (isHidden) {
            viewServiceCosts.text = getString(R.string.hide_service_costs)
            expandServiceCosts()
        } else {
            viewServiceCosts.text = getString(R.string.view_service_costs)
            collapseServiceCosts()
        }
    }

    private fun expandServiceCosts() {
        binding.rvClaimServiceCosts.visibility = View.VISIBLE
        // Rotates the arrow from 0 to 180 degrees over 500 ms. Collapse reverses this from 180 to
        // 0, so the arrow tracks the list state.
        val rotate = ObjectAnimator.ofFloat(binding.viewServiceCostImage, "rotation", 0f, 180f)
            .apply {
                duration = 500
                addListener(animationListener)
            }
        rotate.start()
    }

    private fun collapseServiceCosts() {
        // The list disappears at once; only the arrow animates.
        binding.rvClaimServiceCosts.visibility =View.GONE
        val rotate = ObjectAnimator.ofFloat(binding.viewServiceCostImage, "rotation", 180f, 0f)
            .apply {
                duration = 500
                addListener(animationListener)
            }
        rotate.start()
    }

    private fun setupServiceCostList() {
        binding.rvClaimServiceCosts.adapter = serviceCostAdapter
    }

    private fun reloadClaim() {
        setViewState(ViewState.LOADING)
        loadClaim()
    }

    /**
     * The category is uppercased in the default locale before comparing, so "pharmacy" and
     * "Pharmacy" both match. Pharmacy claims hide the medical sections, including the service-cost
     * toggle, and show only the first pharmacy service line. All other claims hide the pharmacy
     * layout.
     */
    private fun bindClaimAmounts(response: ClaimDetailsResponse?) {
        val isPharmacy =
            response?.insuranceClaimCategory?.uppercase(Locale.getDefault()) == "PHARMACY"

        if (isPharmacy) {
            binding.medicalLayout.visibility = View.GONE
            binding.paidByHealthPlanLabel.visibility = View.GONE
            binding.rvClaimServiceCosts.visibility = View.GONE
            binding.viewServiceCostText.visibility = View.GONE

            // With no pharmacy service lines, these fields keep their layout values.
            response?.pharmacy?.serviceLines?.firstOrNull()?.let { firstServiceLine ->
                binding.pharmacyName.text = firstServiceLine.description ?: "Description Unavailable"
                binding.pharmacyQuantity.text = firstServiceLine.quantity ?: ""
                binding.pharmacyNumberOfDays.text = firstServiceLine.numberOfDays ?: ""
            }
        } else {
            binding.pharmacyLayout.visibility = View.GONE

            // A null or empty amount shows the unavailable string. Any other amount is formatted
            // with StringUtils.formatCurrency.
            binding.networkDiscountsReductionsValue.text =
                response?.totalNetworkDiscountsAndReductions.takeIf { !it.isNullOrEmpty() }?.let { with(StringUtils) { it.formatCurrency() } } ?: getString(R.string.claim_details_unavailable)

            binding.paidByHealthPlanValue.text =
                response?.totalPaidAmount.takeIf { !it.isNullOrEmpty() }?.let { with(StringUtils) { it.formatCurrency() } } ?: getString(R.string.claim_details_unavailable)

            val otherInsuranceCover = response?.totalOtherInsurancePaidAmount
            // The other-source section shows only when that amount is present. The fallback text
            // below then lands on a hidden view.
            binding.paidByAnotherSourceSection.isVisible = !otherInsuranceCover.isNullOrEmpty()
            binding.paidByAnotherSource.text =
                otherInsuranceCover.takeIf { !it.isNullOrEmpty() }?.let { with(StringUtils) { it.formatCurrency() } } ?: getString(R.string.claim_details_unavailable)
        }
    }

    /**
     * Hides all three panels, then shows the one for the state. Any other state leaves all three
     * hidden.
     */
    private fun setViewState(state: ViewState) {
        binding.progressSpinner.root.visibility = View.GONE
        binding.claimDetails.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        when (state) {
            ViewState.LOADING -> binding.progressSpinner.root.visibility = View.VISIBLE
            ViewState.ERROR -> binding.errorView.visibility = View.VISIBLE
            ViewState.DATA -> binding.claimDetails.visibility = View.VISIBLE
            else -> { }
        }
    }

    private fun observeClaim() {
        loadClaim()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A success binds
        // the claim and redraws the options menu; a failure shows the error view.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                bindClaim(result.getOrNull())
                activity?.invalidateOptionsMenu()
            }
            result.exceptionOrNull()?.let { setViewState(ViewState.ERROR) }
        }
    }

    /**
     * If the looked-up service is not a DownloadManager, nothing happens. The request sends the id
     * token, a bearer access token and a Contract v3 header. It saves the file to the public
     * Downloads folder and shows a notification that stays after completion.
     */
    private fun startPdfDownload() {
        val request = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE)
        if (request is DownloadManager) {
            val downloadRequest = DownloadManager.Request(Uri.parse(eobUrl))
                .addRequestHeader("id_token", tokenManager.idToken)
                .addRequestHeader("Authorization", "Bearer ${tokenManager.accessToken}")
                .addRequestHeader("Contract", "v3")
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle("$documentNumber.pdf")
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "$documentNumber.pdf"
                )
            request.enqueue(downloadRequest)
        }
    }

    /**
     * Below Android 10 (Q), writing to public Downloads needs the write-storage permission, so a
     * missing grant triggers a request. On Q and later, or when the permission is already granted,
     * the download starts right away.
     */
    private fun checkStoragePermissionAndDownload() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                123
            )
        } else {
            startPdfDownload()
        }
    }
}
