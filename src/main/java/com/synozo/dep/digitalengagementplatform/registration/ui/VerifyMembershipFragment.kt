/*
 * Collects a member's first name, last name, subscriber ID and date of birth for registration,
 * writing every edit into the activity-scoped RegistrationViewModel, then asks that view model to
 * verify membership. The view model's verifyMembershipState drives the screen: Loading hides the
 * form behind a spinner, Success moves on to account creation, and Error is routed by its first
 * error detail to a field error, a snackbar or another activity. Setup in onViewCreated relies on
 * the injection done in onCreateView, because the view model is built by the injected factory. The
 * date of birth can only be picked from a calendar that stops at today, and choices the view model
 * judges under eighteen are rejected and cleared.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.blueElement.BlueElementActivity
import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.common.ForgeRockErrorDetail
import com.synozo.dep.digitalengagementplatform.databinding.FragmentVerifyMembershipBinding
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModel
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.DateUtils
import com.synozo.dep.digitalengagementplatform.utils.hideKeyboard
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class VerifyMembershipFragment : DepFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so any use of binding outside that window
     * fails on the non-null assertion.
     */
    private var _binding: FragmentVerifyMembershipBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var registrationViewModelFactory: RegistrationViewModelFactory
    /**
     * Shared with the host activity, so the entered values and the verification state outlive this
     * fragment's view. The factory is read lazily on first access, which must come after inject in
     * onCreateView.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels { registrationViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before anything touches registrationViewModel, since the lazy delegate reads
        // the injected factory.
        depApplication.depApplicationComponent.inject(this)
        _binding = FragmentVerifyMembershipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the old view hierarchy while its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        loadTouVersion()
        observeViewModel()
        setUpIdTouchListener()
        setUpDateField()
        setUpNextButton()
        setUpTextWatchers()
    }

    /**
     * Restores the form hidden by showLoading, then looks only at the first error detail. A null
     * error or an empty list means no detail to act on, so a connectivity snackbar is shown
     * instead.
     */
    private fun showVerifyError(e: ForgeRockError?) {
        showContent()
        val firstError = e?.errors?.takeIf { it.isNotEmpty() }?.first()
        if (firstError != null) {
            when (firstError.field) {
                "subscriberID" -> {
                    showIdLengthError()
                }

                "hcscMID" -> {
                    // Opens, tags and closes the analytics action in one nested call; the other
                    // codes go through showErrorForCode, which does the same steps separately.
                    Analytics.leaveAction(
                        Analytics.addActionError(
                            Analytics.enterAction(Analytics.Action.REGISTRATION_VALIDATION_ERROR),
                            "MID_NOT_UNIQUE",
                            1
                        )
                    )
                    openForgotUsername()
                }

                else -> {
                    showErrorForCode(firstError)
                }
            }
        } else {
            ActivityUtils.showSnackbar(
                requireActivity(),
                binding.mainView,
                getString(R.string.poor_connectivity_server_issue),
                false
            )
        }
    }

    /**
     * The form and the spinner are always switched together, so only one of them shows.
     */
    private fun showLoading() {
        binding.mainView.visibility = View.GONE
        binding.progressSpinner.root.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.progressSpinner.root.visibility = View.GONE
        binding.mainView.visibility = View.VISIBLE
    }

    private fun setUpTextWatchers() {
        // Each text change stores the trimmed text, so "  Ann " is kept as "Ann".
        binding.verifyMembershipFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                registrationViewModel.setFirstName(text)
            }
        })

        binding.verifyMembershipLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                registrationViewModel.setLastName(text)
            }
        })

        binding.verifyMembershipIdNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // Valid IDs are 9 to 12 characters long.
                val isIdValid = text.length < 9 || text.length >= 13
                // Worked lengths: 8 characters sets the length error, 12 clears it, 13 sets it
                // again. The text is stored in the view model in every case.
                binding.verifyMembershipIdNumber.error = if (isIdValid) getString(R.string.sub_id_length_error) else null
                registrationViewModel.setSubscriberId(text)
            }
        })
        // Leaving the field clears the error; the next edit recomputes it.
        binding.verifyMembershipIdNumber.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                binding.verifyMembershipIdNumber.error = null
            }
        }
    }

    /**
     * A server rejection of the subscriberID field reuses the same message as the local length
     * check.
     */
    private fun showIdLengthError() {
        binding.verifyMembershipIdNumber.error = getString(R.string.sub_id_length_error)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the current
        // value is delivered again when a new view starts observing.
        registrationViewModel.verifyMembershipState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RegistrationViewModel.ValidateCredentialsState.Error -> {
                    // Cleared so a recreated view does not replay the same error.
                    registrationViewModel.resetVerifyMembershipState()
                    showVerifyError(state.error)
                }

                RegistrationViewModel.ValidateCredentialsState.Loading -> {
                    showLoading()
                }

                RegistrationViewModel.ValidateCredentialsState.Success -> {
                    navigateNext()
                }

                else -> {}
            }
        }

        // The continue button's enabled state comes only from the view model.
        registrationViewModel.isContinueButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.continueButton.isEnabled = isEnabled
        }
    }

    private fun setUpIdTouchListener() {
        // Set up listener for Subscriber ID to open dialog on touch Event
        binding.verifyMembershipIdNumber.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP &&
                event.rawX >=
                binding.verifyMembershipIdNumber.right -
                binding.verifyMembershipIdNumber.compoundDrawables[2].bounds.width()
            ) {
                WhereIsIDDialogFragment.newInstance().show(parentFragmentManager, "WhereIsIDDialogFragment")
                true
            } else {
                false
            }
        }
    }

    private fun loadTouVersion() {
        // The terms version comes from the host activity's intent and is passed on as is, null if
        // the extra is absent.
        val touVersion = requireActivity().intent.getStringExtra("tou_version")
        registrationViewModel.acceptTerms(touVersion)
    }

    private fun setUpToolbar() {
        // The navigation icon closes the whole activity rather than going back within the
        // navigation graph.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finishAfterTransition()
        }
    }

    private fun setUpDateField() {
        binding.verifyMembershipDateOfBirth.apply {
            // Disable virtual keyboard:
            inputType = InputType.TYPE_NULL
            // Both click and focus open the picker: the first tap on an unfocused field gives it
            // focus, and later taps on the already focused field arrive as clicks.
            setOnClickListener { view ->
                showDatePicker()
                view.hideKeyboard()
            }
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    showDatePicker()
                    view.hideKeyboard()
                }
            }
        }
    }

    private fun showDatePicker() {
        // The picker works in UTC midnight milliseconds, so today's UTC value is the last date
        // allowed.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val calendarConstraintsBuilder = CalendarConstraints
            .Builder()
            // Don't allow future dates:
            .setEnd(today)

        val materialDatePicker = MaterialDatePicker.Builder
            .datePicker()
            .setCalendarConstraints(calendarConstraintsBuilder.build())
            .setSelection(registrationViewModel.dateToDisplay)
            .build()
        materialDatePicker.addOnNegativeButtonClickListener { view ->
            view.hideKeyboard()
        }
        // The chosen UTC milliseconds go to applyDateOfBirth, which validates and stores them.
        materialDatePicker.addOnPositiveButtonClickListener { dateInMillis: Long? ->
            applyDateOfBirth(dateInMillis!!)
            binding.verifyMembershipDateOfBirth.hideKeyboard()
        }
        materialDatePicker.show(parentFragmentManager, "verifyMembershipFragment")
    }

    private fun showErrorForCode(error: ForgeRockErrorDetail?) {
        val action = Analytics.enterAction(Analytics.Action.REGISTRATION_VALIDATION_ERROR)
        // A null detail or a null code falls through to the default branch.
        when (val code = error?.code) {
            "MEMBER_NOT_FOUND" -> {
                Analytics.addActionError(action, "MEMBER_NOT_FOUND", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(),
                    binding.mainView,
                    getString(R.string.verify_member_not_found),
                    false
                )
            }

            "CORE_SOURCE" -> {
                Analytics.addActionError(action, "CORE_SOURCE", 1)
                openBlueElement()
            }

            "EXPIRED_POLICY" -> {
                Analytics.addActionError(action, "EXPIRED_POLICY", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(),
                    binding.mainView,
                    getString(R.string.member_not_permitted_to_register),
                    false
                )
            }

            "MEMBER_AGE_INELIGIBLE" -> {
                Analytics.addActionError(action, "MEMBER_AGE_INELIGIBLE", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(),
                    binding.mainView,
                    getString(R.string.member_not_permitted_registration_under_18),
                    false
                )
            }

            "ALREADY_REGISTERED" -> {
                Analytics.addActionError(action, "ALREADY_REGISTERED", 1)
                openForgotUsername()
            }

            "LEGAL_GUARDIAN_INELIGIBLE", "MEMBER_FEP" -> {
                // Both codes show the same message, but analytics records which one arrived.
                Analytics.addActionError(action, code!!, 1)
                ActivityUtils.showSnackbar(
                    requireActivity(),
                    binding.mainView,
                    getString(R.string.member_not_permitted_to_register),
                    false
                )
            }

            else -> {
                Analytics.addActionError(action, "DEFAULT_ERROR", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(),
                    binding.mainView,
                    getString(R.string.something_went_wrong_please_try_again),
                    false
                )
            }
        }
        // Closed after every branch, including those that start another activity.
        Analytics.leaveAction(action)
    }

    private fun applyDateOfBirth(dateInMillis: Long) {
        val date = with(DateUtils) { dateInMillis.epochMillisToLocalDate() }
        // An under-eighteen date goes through the same path as the server code
        // MEMBER_AGE_INELIGIBLE, then is wiped from the view model and the field so no stale date
        // can be sent.
        if (registrationViewModel.isUnderEighteen(date)) {
            showErrorForCode(
                ForgeRockErrorDetail(
                    field = null,
                    message = null,
                    code = "MEMBER_AGE_INELIGIBLE",
                )
            )
            registrationViewModel.setDateOfBirth("")
            registrationViewModel.setDobInMillis(null)
            binding.verifyMembershipDateOfBirth.setText("")
            binding.verifyMembershipDateOfBirth.setHint(R.string.date_of_birth)
        } else {
            // Seen on the form:
            binding.verifyMembershipDateOfBirth.setText(date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy")))
            // For the API:
            registrationViewModel.setDateOfBirth(date.format(DateTimeFormatter.ISO_LOCAL_DATE))
            registrationViewModel.setDobInMillis(dateInMillis)
        }
    }

    private fun setUpNextButton() {
        binding.continueButton.setOnClickListener {
            ActivityUtils.hideKeyboard(requireActivity())
            // The endpoint comes from the links provider and may be null. The outcome comes back
            // through verifyMembershipState, not from this call.
            registrationViewModel.verifyMembership(linksResourceProvider.getLinks().verifyMembership?.href)
        }
    }

    private fun navigateNext() {
        // Reset first so a later return to this screen does not see Success again and navigate a
        // second time.
        registrationViewModel.resetVerifyMembershipState()

        findNavController().navigate(
            VerifyMembershipFragmentDirections.toRegisterAccount()
        )
    }

    private fun openBlueElement() {
        // Passes RegistrationActivity's canonical name as CallingActivity; openForgotUsername does
        // the same, and in both cases this fragment stays where it is.
        Intent(requireActivity(), BlueElementActivity::class.java).also {
            it.putExtra(
                "CallingActivity",
                RegistrationActivity::class.java.canonicalName
            )
            startActivity(it)
        }
    }

    private fun openForgotUsername() {
        // Open Forgot Username Flow native
        Intent(requireActivity(), ForgotUsernameActivity::class.java).also {
            it.putExtra(
                "CallingActivity",
                RegistrationActivity::class.java.canonicalName
            )
            startActivity(it)
        }
    }
}
