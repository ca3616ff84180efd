/*
 * Shows the password-recovery step where the user picks email or SMS to receive a one-time code.
 * The screen reacts to states from a view model scoped to the activity, so other recovery screens
 * share it. onCreateView injects the factory and inflates the layout. onViewCreated then wires the
 * send button and back press before it starts observing. Each state toggles the spinner, shows an
 * error dialog, fills the method choices, or navigates on or back.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentSelectOtpMethodBinding
import com.synozo.dep.digitalengagementplatform.recovery.data.OTPMethods
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel
import javax.inject.Inject

class ForgotPasswordSelectOTPFragment : DepFragment() {

    private lateinit var binding: FragmentSelectOtpMethodBinding

    @Inject
    lateinit var forgotPasswordViewModelFactory: ForgetPasswordViewModelFactory
    /**
     * Scoped to the activity so the verify screen reaches the same state. The factory must be
     * injected before first access, which onCreateView does.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { forgotPasswordViewModelFactory }

    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_occurred)
            .setMessage(R.string.unable_to_resend_code)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * selectedIndex defaults to -1 and goes to setCheckedView unchanged; GoToSelect passes the
     * stored choice instead.
     */
    private fun showMethods(methods: OTPMethods, selectedIndex: Int = -1) {
        methods.email?.value?.let { binding.emailMethod.setContentText(it) }
        methods.sms?.let {
            binding.smsMethod.setContentText(it.value)
            binding.emailMethod.isClickable = true
            binding.smsMethod.isClickable = true
        } ?: run {
            binding.emailMethod.setChecked(true)
            binding.smsMethod.isEnabled = false
            binding.smsMethod.setChecked(false)
        }
        binding.methodGroup.setCheckedView(selectedIndex)
    }

    private fun observeState() {
        viewModel.otpCodeStateLiveData.observe(viewLifecycleOwner) { otpCodeState ->
            binding.progressSpinner.root.visibility = View.GONE
            when {
                otpCodeState == ForgotPasswordViewModel.OtpCodeState.Error -> showErrorDialog()
                otpCodeState == ForgotPasswordViewModel.OtpCodeState.Loading -> {
                    binding.progressSpinner.root.visibility = View.VISIBLE
                }
                otpCodeState is ForgotPasswordViewModel.OtpCodeState.SelectMethodState -> showMethods(otpCodeState.otpMethods)
                otpCodeState == ForgotPasswordViewModel.OtpCodeState.EnterOTP ->
                    findNavController().navigate(R.id.forgotPasswordVerifyOTPFragment)
                // The Initial state pops this screen off the back stack.
                otpCodeState == ForgotPasswordViewModel.OtpCodeState.Initial -> findNavController().popBackStack()
                otpCodeState is ForgotPasswordViewModel.OtpCodeState.GoToSelect -> showMethods(otpCodeState.otpMethods, otpCodeState.selectedMethod)
            }
        }
    }

    private fun setUpView() {
        binding.header.text = getString(R.string.verify_its_you)
        binding.message.text = getString(R.string.keep_info_safe)
        // Sends the group's selectedId as the chosen method.
        binding.sendCodeButton.setOnClickListener { viewModel.selectOtpMethod(binding.methodGroup.selectedId) }
        // Any check enables sending, and nothing here disables it again.
        binding.methodGroup.setOnCheckedChangeListener { _, _ -> binding.sendCodeButton.isEnabled = true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        depApplication.depApplicationComponent.inject(this)
        binding = FragmentSelectOtpMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // Back presses are handled only while the view lives. Instead of the default pop, they ask
        // the view model for goToStartingFragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.goToStartingFragment()
        }
        // Observing last means the views and listeners are ready before any state arrives.
        observeState()
    }
}
