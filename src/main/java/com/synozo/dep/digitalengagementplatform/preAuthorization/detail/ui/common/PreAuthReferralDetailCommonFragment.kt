/*
 * Provides a base screen that loads and shows the details of one pre-authorization or referral,
 * and leaves failure handling to subclasses. onCreateView inflates the binding, shows the loading
 * spinner, and reads the request URL and authorization type from the arguments. onResume gets the
 * view model, attaches the services list, starts the request and observes the result. A success
 * goes to showDetails, which fills the header, styles the status card, hands the response to the
 * list adapter and switches to the data view. A failure goes to the subclass's onLoadFailed, which
 * can call showError.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthReferralDetailBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferralDetailResponse
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.PreAuthorizationDetailsAdapter
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModel
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

@Suppress("TooManyFunctions")
abstract class PreAuthReferralDetailCommonFragment : DepFragment() {
    /**
     * Set in onCreateView, and every view update goes through it, so using it before then throws.
     */
    lateinit var binding: PreAuthReferralDetailBinding
    private var url: Uri? = null
    /**
     * Taken from the arguments in onCreateView. showDetails needs it to be non-null and to match
     * an AuthorizationType constant name.
     */
    var authorizationType: String? = null
        private set
    lateinit var preAuthDetailViewModelFactory: PreAuthDetailViewModelFactory

    /**
     * Created in onCreateView and attached to the list in onResume. The null-safe calls in
     * showDetails skip it if it is absent.
     */
    private var adapter: PreAuthorizationDetailsAdapter? = null

    /**
     * Unique set of key strings for tyeh data this fragment uses
     */
    @Suppress("NestedBlockDepth")
    enum class IntentKeys(val value: String) {
        AUTHORIZATION("AUTHORIZATION_TYPE"),
        URL("URL")
    }

    /**
     * The observer in onResume calls this when the result holds an exception, passing a new
     * Throwable whose cause is that exception.
     */
    abstract fun onLoadFailed(throwable: Throwable)

    /**
     * Updates the overall value text, the status label and the card color together, so the three
     * always match one status.
     */
    private fun applyStatusStyle(
        binding: PreAuthReferralDetailBinding,
        overallStatusRes: Int,
        statusTextRes: Int,
        colorRes: Int
    ) {
        binding.overallStatusValue.setText(overallStatusRes)
        binding.statusTextView.setText(statusTextRes)

        val color = ContextCompat.getColor(
            depApplication.applicationContext,
            colorRes
        )

        binding.statusCardView.setCardBackgroundColor(color)
    }

    /**
     * Show the proper ui according to whether the network request is in flight,
     * resulted in an error, or successfully returned data.
     *
     * @param newState - [ViewState] the new state
     */
    private fun showState(newState: ViewState) {
        // Each known state makes exactly one of the data, error and spinner views visible. Any
        // other state leaves visibility unchanged.
        when (newState) {
            ViewState.LOADING -> {
                binding.dataView.visibility = View.GONE
                binding.errorView.root.visibility = View.GONE
                binding.progressSpinner.root.visibility = View.VISIBLE
            }

            ViewState.ERROR -> {
                binding.progressSpinner.root.visibility = View.GONE
                binding.dataView.visibility = View.GONE
                binding.errorView.root.visibility = View.VISIBLE
            }

            ViewState.DATA -> {
                binding.errorView.root.visibility = View.GONE
                binding.progressSpinner.root.visibility = View.GONE
                binding.dataView.visibility = View.VISIBLE
            }

            else -> {
                // This was intentionally left empty.
            }
        }
    }

    /**
     * Puts the message only in the header, swaps in the pre-auth icon, then switches to the error
     * view.
     */
    fun showError(message: String) {
        binding.errorView.errorImageView.setImageDrawable(
            AppCompatResources.getDrawable(
                depApplication.applicationContext,
                R.drawable.ic_pre_auth
            )
        )
        binding.errorView.errorViewHeaderMessage.text = message
        showState(ViewState.ERROR)
    }

    open fun showDetails(response: PreAuthReferralDetailResponse) {
        // Resolved first so that a null type (!!) or an unknown name (valueOf) throws before any
        // view is changed.
        val type = AuthorizationType.valueOf(authorizationType!!)
        binding.memberValue.text = response.patient.firstName + " " + response.patient.lastName
        // A missing subscriber ID shows as empty text.
        binding.subIdValue.text = response.subscriberId ?: ""
        with(binding) {
            // The code is uppercased with the root locale first, so "approved" and "Approved"
            // both match. A null code, or any text not listed, falls through to the unknown style.
            when (response.overallAuthorizationStatusCode?.uppercase(Locale.ROOT)) {
                "APPROVED" -> {
                    applyStatusStyle(
                        this,
                        R.string.approved,
                        R.string.approved,
                        R.color.green
                    )
                }

                "DENIED" -> {
                    applyStatusStyle(
                        this,
                        R.string.denied,
                        R.string.denied,
                        R.color.darkRed
                    )
                }

                "PARTIALLY APPROVED" -> {
                    // The overall value uses the full partially-approved text, while the status
                    // label gets the shorter partially text.
                    applyStatusStyle(
                        this,
                        R.string.partially_approved,
                        R.string.partially,
                        R.color.orange
                    )
                }

                "PENDING" -> {
                    applyStatusStyle(
                        this,
                        R.string.pending,
                        R.string.pending,
                        R.color.theQueensGrey
                    )
                }

                else -> {
                    applyStatusStyle(
                        this,
                        R.string.unknown,
                        R.string.unknown,
                        R.color.unavailableGrey
                    )
                }
            }
        }

        // The title count is the number of procedure statuses, or 0 when the list is null. For
        // example, three statuses format the title with 3.
        binding.serviceRequestsTitle.text =
            if (response.procedureStatuses != null) getString(
                R.string.service_requests_title_with_count,
                response.procedureStatuses?.size
            ) else getString(R.string.service_requests_title_with_count, 0)

        binding.requestIdValue.text = response.authorizationId
        // A missing treatment setting shows placeholder text in italics instead of a value.
        if (response.treatmentSettingCode == null) {
            binding.treatmentSettingValue.setText(R.string.currently_unavailable)
            binding.treatmentSettingValue.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
        } else {
            binding.treatmentSettingValue.text = response.treatmentSettingCode
        }
        // The adapter gets the new response and type, then redraws everything, because the whole
        // data set is replaced.
        adapter?.setResponse(response)
        adapter?.setAuthorizationType(type)
        adapter?.notifyDataSetChanged()

        // The data view appears only after every field above is filled.
        showState(ViewState.DATA)
    }

    @Suppress("NestedBlockDepth")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onResume reads the lateinit view-model factory, so it must be set by the time that runs.
        depApplicationComponent.inject(this)

        val view = inflater.inflate(R.layout.pre_auth_referral_detail, container, false)

        binding = PreAuthReferralDetailBinding.bind(view)

        // The spinner stays visible until the observer in onResume gets a result.
        showState(ViewState.LOADING)

        // Kept for onResume, where its string form is the target of the detail request.
        url = Uri.parse(arguments?.getString(IntentKeys.URL.value))

        // get the authorization type string from the arguments
        authorizationType = arguments?.getString(IntentKeys.AUTHORIZATION.value)

        adapter = PreAuthorizationDetailsAdapter()
        adapter?.setContext(depApplication.applicationContext)

        return view
    }

    @Suppress("ReturnCount")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item finishes the host activity with its exit transition, and then the default
        // handling result is returned.
        ActivityCompat.finishAfterTransition(this.requireActivity())
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A provider scoped to this fragment returns the same view model on every resume.
        val model = ViewModelProvider(this, preAuthDetailViewModelFactory)[PreAuthDetailViewModel::class.java]

        binding.servicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(depApplication.applicationContext)
            adapter = this@PreAuthReferralDetailCommonFragment.adapter
        }

        // The request runs again on each resume, and is skipped when no URL was parsed.
        url?.let { nonNullUrl -> model.getPreAuthDetail(nonNullUrl.toString()) }

        // Clearing the earlier observers keeps repeated resumes from stacking observers, which
        // would otherwise call showDetails several times for one emission.
        model.data.removeObservers(this)
        // A Result is either a success or a failure, so only one of the two branches runs for each
        // emission.
        model.data.observe(this) { result ->
            if (result.isSuccess) this.showDetails(result.getOrNull()!!)
            if (result.exceptionOrNull() != null) {
                this.onLoadFailed(Throwable(result.exceptionOrNull()))
            }
        }
    }
}
