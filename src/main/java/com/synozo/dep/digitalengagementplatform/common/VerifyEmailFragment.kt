/*
 * Shows a screen saying a verification email was sent to the address in the navigation arguments.
 * From it the user can go to contact information, resend the email or open a mail app. A resend
 * goes through the view model, whose state LiveData drives the snackbars shown here; a success, or
 * an error the user dismisses, resets that state to Default. The injection in onCreateView must
 * run before the view model or the links provider is used. Both the Up arrow and system back lead
 * to contact information.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentVerifyEmailBinding

/**
 * Fragment to verify email flow.
 */
class VerifyEmailFragment : DepFragment() {

    private val navArgsLazy by navArgs<VerifyEmailFragmentArgs>()
    /**
     * Created lazily on first access in onViewCreated, using viewModelFactory, which can only be
     * used after the injection in onCreateView.
     */
    private val viewModelLazy: VerifyEmailViewModel by viewModels { viewModelFactory }
    private var binding: FragmentVerifyEmailBinding? = null
    /**
     * Read once per view creation and may stay null when no resend link is present; the view model
     * then reports a resend error.
     */
    private var resendEmailHref: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depApplication.depApplicationComponent.inject(this)
        resendEmailHref = linksResourceProvider.getLinks().resendEmailLink?.href
        setHasOptionsMenu(true)
        return FragmentVerifyEmailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view hierarchy after it is
        // destroyed; later binding?.apply blocks then do nothing.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow navigates to contact information rather than popping the back stack;
            // other items return false so other handlers can take them.
            android.R.id.home -> {
                navigateToContactInformation()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The email argument is formatted into the string resource and the result is parsed as
            // HTML, so markup in the resource is rendered.
            verifyEmailBody.text = Html.fromHtml(
                getString(R.string.verify_email_body, navArgsLazy.email),
                Html.FROM_HTML_MODE_LEGACY
            )
            doneButton.setOnClickListener { onContactInfoClick(it) }
            resendText.setOnClickListener { onResendClick(it) }
            checkEmailButton.setOnClickListener { onOpenEmailClick(it) }
        }
        // LiveData hands the latest state to each new observer, so a recreated view shows a
        // pending sending or error snackbar again unless the state was reset.
        viewModelLazy.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                VerifyEmailViewModel.ViewState.Default -> {
                }
                VerifyEmailViewModel.ViewState.ResendingEmail -> {
                    // Shown without a time limit; it stays until the success or error snackbar
                    // replaces it.
                    Snackbar.make(
                        requireView(),
                        R.string.sending_email,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                }
                VerifyEmailViewModel.ViewState.ResendingEmailSuccess -> {
                    Snackbar.make(
                        requireView(),
                        R.string.email_sent,
                        Snackbar.LENGTH_LONG
                    ).show()
                    // Resetting to Default keeps the success message from showing again when the
                    // view is recreated.
                    viewModelLazy.resetState()
                }
                VerifyEmailViewModel.ViewState.ResendingEmailError -> {
                    val resendError = Snackbar.make(
                        requireView(),
                        R.string.resend_email_failure,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // The error stays until the user taps OK, and that tap is what clears the
                    // state.
                    resendError.setAction(R.string.ok) {
                        viewModelLazy.resetState()
                    }
                    resendError.show()
                }
            }
        }
        // Tied to the view lifecycle and always enabled, so every back press while this view
        // exists goes to contact information instead of the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToContactInformation()
                }
            }
        )
    }

    private fun hasEmailClient(): Boolean {
        // Asks the package manager for activities in the email app category; when the fragment is
        // not attached, context is null and the result is false.
        return context?.let {
            val email = Intent(Intent.ACTION_MAIN)
            email.addCategory(Intent.CATEGORY_APP_EMAIL)

            val hasClient = it.packageManager.queryIntentActivities(
                email,
                PackageManager.MATCH_DEFAULT_ONLY
            ).isNotEmpty()
            hasClient
        } ?: false
    }

    private fun openEmailApp(hasEmailClient: Boolean) {
        if (hasEmailClient) {
            val email = Intent(Intent.ACTION_MAIN)
            email.addCategory(Intent.CATEGORY_APP_EMAIL)
            email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A chooser lets the user pick among mail apps, and the new-task flag starts the
            // chosen app in its own task.
            startActivity(Intent.createChooser(email, "Pick one"))
        } else {
            binding?.apply {
                val noEmailClientError = Snackbar.make(
                    root,
                    getString(R.string.no_email_client),
                    Snackbar.LENGTH_LONG
                )

                val snackView = noEmailClientError.view
                // The text view is looked up by id and cast to a nullable type; if it is not
                // found, the snackbar keeps its default line limit, otherwise up to five lines of
                // the message show.
                val snackText = snackView.findViewById<View>(
                    com.salesforce.android.chat.ui.R.id.snackbar_text
                ) as TextView?
                snackText?.maxLines = 5
                noEmailClientError.show()
            }
        }
    }

    /**
     * The click handlers only forward along the chain from the on method to the handle method to
     * the action; the clicked view is never used.
     */
    private fun onContactInfoClick(view: View) {
        handleContactInfoClick(view)
    }

    private fun onResendClick(view: View) {
        handleResendClick(view)
    }

    private fun onOpenEmailClick(view: View) {
        handleOpenEmailClick(view)
    }

    private fun handleContactInfoClick(v: View) {
        navigateToContactInformation()
    }

    private fun handleResendClick(v: View) {
        resendEmail()
    }

    private fun handleOpenEmailClick(v: View) {
        val hasEmailClient = hasEmailClient()
        openEmailApp(hasEmailClient)
    }

    private fun resendEmail() {
        // A null username or href is passed through as is, and the view model turns it into an
        // error state without a network call.
        val userName = depApplication.getCurrentUsername()
        viewModelLazy.resendEmail(resendEmailHref, userName)
    }

    fun navigateToContactInformation() {
        // Does nothing when no nav controller is returned.
        getNavController()?.navigate(
            R.id.ContactInformationFragment
        )
    }
}
