/*
 * Edits one contact detail, either a mobile phone, a primary phone or an email, chosen by the
 * navigation arguments, and saves it through a settings view model shared across the activity.
 * onViewCreated sets up the input for that type and sends each edit to the view model. The save
 * button runs submitContact, and validateAndSave then checks the confirm password, shows a saving
 * snackbar, registers a one-shot observer on postData and posts. Success shows a snackbar and
 * navigates, and an error offers a retry dialog. Back presses and toolbar-up presses go through
 * one shared callback.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentEditContactInformationBinding
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.PhoneFilter
import com.synozo.dep.digitalengagementplatform.utils.addContactTextWatcher
import com.synozo.dep.digitalengagementplatform.utils.digitsOnly
import com.synozo.dep.digitalengagementplatform.utils.disable
import javax.inject.Inject

class EditContactInformationFragment : DepFragment() {
    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory

    lateinit var binding: FragmentEditContactInformationBinding

    private val args: EditContactInformationFragmentArgs by navArgs()
    /**
     * activityViewModels gives every fragment in the activity the same instance, and its factory
     * lambda reads settingsViewModelFactory lazily. The first access must therefore come after the
     * injection in onCreateView.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels { settingsViewModelFactory }
    /**
     * Null until the first save attempt. It is kept so that showSaveError can dismiss the saving
     * message before its dialog opens.
     */
    private var saveSnackbar: Snackbar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When hasChanges() returns false, a dialog opens: "Discard" reverts and exits,
                // and "Go back" only closes the dialog. Otherwise the fragment reverts and exits
                // at once. The keyboard is hidden in every case.
                if (!settingsViewModel.hasChanges()) {
                    AlertDialog.Builder(requireContext()).setTitle(getString(R.string.unsaved_changes))
                        .setMessage(getString(R.string.unsaved_changes_description))
                        .setNegativeButton(getString(R.string.discard)) { _, _ -> discardAndExit() }
                        .setPositiveButton(getString(R.string.go_back)) { _, _ -> }.show()
                } else {
                    discardAndExit()
                }
                ActivityUtils.hideKeyboard(requireActivity())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs here, before onViewCreated first touches settingsViewModel and triggers
        // the factory.
        depApplication.depApplicationComponent.inject(this)
        binding = FragmentEditContactInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar home button through the back dispatcher, so the unsaved-changes
            // callback above also handles it.
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setOnClickListener { submitContact(it) }

        // The emitted value is not read. Each emission attaches a confirm-password watcher that
        // ties the save button's enabled state to that field.
        settingsViewModel.saveButtonEnabled.observe(viewLifecycleOwner) {
            watchConfirmPassword()
        }

        // Runs updateVisibility on every key event, both down and up. Enter hides the keyboard and
        // consumes the event, and any other key returns false so the field handles it normally.
        binding.editContact.setOnKeyListener { view, i, keyEvent ->
            updateVisibility()
            if (i == KeyEvent.KEYCODE_ENTER) {
                ActivityUtils.hideKeyboard(requireActivity())
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Caps phone text at 14 characters. The cap counts the whole field text, including any
        // separators the formatter inserts.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14), PhoneFilter())

        when (args.editContactType) {
            // Phone setup. The filters and the formatter are attached before setText, so the
            // prefilled digits are also capped and formatted.
            EditContactType.MOBILE_PHONE -> {
                binding.editContactLayout.visibility = View.VISIBLE
                binding.editContactLayout.hint = getString(R.string.mobile_phone)
                binding.saveButton.text = getString(R.string.save_contact)
                binding.editContact.filters = filters
                binding.editContact.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
                binding.editContact.setText(args.contactToEdit.digitsOnly())
            }
            // Same as the mobile branch except for the hint.
            EditContactType.PRIMARY_PHONE -> {
                binding.editContactLayout.visibility = View.VISIBLE
                binding.editContactLayout.hint = getString(R.string.primary_phone)
                binding.saveButton.text = getString(R.string.save_contact)
                binding.editContact.filters = filters
                binding.editContact.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
                binding.editContact.setText(args.contactToEdit.digitsOnly())
            }
            // Email keeps the raw stored value, uses an email keyboard and gets no length or phone
            // filters.
            EditContactType.EMAIL -> {
                binding.editContactLayout.hint = getString(R.string.email)
                binding.editContact.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.editContact.setText(args.contactToEdit)
            }
            else -> {}
        }

        // Every reported change is forwarded as the full current text, keyed by the edit type.
        binding.editContact.addContactTextWatcher(binding.editContactLayout, args.editContactType) {
            settingsViewModel.updateContactDetail(args.editContactType, it.toString())
        }
    }

    /**
     * Passes the typed address to verification, or an empty string if the text is null.
     */
    private fun navigateToVerifyEmail() {
        getNavController()?.navigate(
            EditContactInformationFragmentDirections.actionToVerifyEmailFragment()
                .setEmail(binding.editContact.text?.toString() ?: "")
        )
    }

    private fun submitContact(view: View) {
        // The button stays disabled until updateSaveEnabled runs on a later confirm-password
        // change. Neither the password failure path nor the retry path re-enables it here.
        view.disable()
        ActivityUtils.hideKeyboard(requireActivity())
        validateAndSave()
    }

    /**
     * The retry dialog also calls this, so every attempt rechecks the password and registers a
     * fresh observer. A failed check only shows a dialog and posts nothing.
     */
    private fun validateAndSave() {
        if (settingsViewModel.checkPassword(binding.confirmPassword.text.toString())) {
            showSavingSnackbar()
            // Registered before posting, so the result of this post is caught.
            observeSaveResult()
            settingsViewModel.postPersonalContactInfo()
        } else {
            AlertDialog.Builder(requireContext()).setTitle(getString(R.string.invalid_password))
                .setMessage(getString(R.string.invalid_password_description))
                .setPositiveButton(getString(com.zalbetia.digital.mobilesdk.R.string.close)) { _, _ -> }.show()
        }
    }

    /**
     * "Try again" reruns the whole validate-and-save path instead of only reposting.
     */
    private fun showSaveError() {
        saveSnackbar?.dismiss()
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_occurred))
            .setMessage(getString(R.string.error_saving_contact_info))
            .setNegativeButton(com.zalbetia.digital.mobilesdk.R.string.close) { _, _ -> }
            .setPositiveButton(R.string.try_again) { _, _ -> validateAndSave() }
            .show()
    }

    private fun showSavedAndNavigate() {
        Snackbar.make(binding.root, getString(R.string.contact_saved), Snackbar.LENGTH_LONG).show()

        when (args.editContactType) {
            // Phone types return to the previous screen, email types continue to verification with
            // the entered address, and any other type stays put.
            EditContactType.MOBILE_PHONE, EditContactType.PRIMARY_PHONE -> getNavController()?.navigateUp()
            EditContactType.EMAIL -> navigateToVerifyEmail()
            else -> {}
        }
    }

    private fun showSavingSnackbar() {
        // LENGTH_LONG means the message can time out on its own before the result arrives.
        saveSnackbar = Snackbar.make(binding.contentRoot, R.string.saving, Snackbar.LENGTH_LONG)
        saveSnackbar?.show()
    }

    private fun observeSaveResult() {
        val mutableLiveData = settingsViewModel.postData
        val previousResult = mutableLiveData.value
        mutableLiveData.observe(viewLifecycleOwner, object : Observer<DepResult<Unit, Unit>?> {
            override fun onChanged(t: DepResult<Unit, Unit>?) {
                // LiveData replays its current value to a newly active observer. This identity
                // check skips that replay, such as an Error left from an earlier failed attempt,
                // and keeps the observer registered for the real result.
                if (t === previousResult) return
                when (t) {
                    is DepResult.Success -> showSavedAndNavigate()
                    is DepResult.Error -> showSaveError()
                    else -> {}
                }
                // One-shot observer: it removes itself after the first value posted after
                // registration, including null or other results, so each retry through "try again"
                // registers exactly one handler.
                mutableLiveData.removeObserver(this)
            }
        })
    }

    /**
     * The confirm-password section shows while hasChanges() is false and is hidden otherwise.
     */
    private fun updateVisibility() {
        binding.passwordInputLayout.visibility =
            if (!settingsViewModel.hasChanges()) View.VISIBLE else View.GONE
    }

    private fun watchConfirmPassword() {
        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluates on every text change, including deletions.
                updateSaveEnabled()
            }

            override fun afterTextChanged(editable: Editable?) {
                //do nothing
            }
        })
    }

    private fun updateSaveEnabled() {
        // Whitespace-only input counts as blank, so "   " leaves the button disabled.
        binding.saveButton.isEnabled = binding.confirmPassword.text.toString().isNotBlank()
    }

    /**
     * The activity-scoped view model outlives this fragment, so edits are reverted before the
     * fragment leaves. This method is public, and both back-press paths call it.
     */
    fun discardAndExit() {
        settingsViewModel.revertChanges()
        getNavController()?.navigateUp()
    }
}
