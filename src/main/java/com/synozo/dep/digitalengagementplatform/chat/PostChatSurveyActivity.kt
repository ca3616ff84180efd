/*
 * Shows a screen that offers the post-chat survey. onCreate gives the intent's session id and URL
 * to the view model. The start button then shows a progress dialog and asks the view model for the
 * survey. The observer on liveChatPostSurveyData dismisses that dialog. It then either closes this
 * screen and opens the survey link in a custom tab, or shows an error dialog whose retry repeats
 * the request.
 */
package com.synozo.dep.digitalengagementplatform.chat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.PostChatSurveyViewModel
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.PostChatSurveyViewModel.PostSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.PostChatSurveyViewModelFactory
import com.synozo.dep.digitalengagementplatform.claim.ui.custom_tabs.CustomTabActivityHelper
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.components.showProgressDialog
import com.synozo.dep.digitalengagementplatform.databinding.ActivityPostChatSurveyBinding
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import javax.inject.Inject

class PostChatSurveyActivity : DepAppCompatActivity() {

    @Inject
    lateinit var postChatSurveyViewModelFactory: PostChatSurveyViewModelFactory
    private lateinit var binding: ActivityPostChatSurveyBinding
    private var progressDialog: AlertDialog? = null
    /**
     * The delegate creates the view model on first access and reads the factory only then, so it
     * must not be touched before injection in onCreate; otherwise the unset lateinit field throws.
     */
    private val postChatSurveyViewModel: PostChatSurveyViewModel by viewModels { postChatSurveyViewModelFactory }

    companion object

    /**
     * Try again shows a fresh progress dialog and repeats the request, whose result reaches the
     * observer again. Not now closes the screen.
     */
    private fun showSurveyErrorDialog() {
        showAlertDialog(
            getString(R.string.error),
            getString(R.string.post_survey_message),
            getString(R.string.try_again),
            getString(R.string.not_now),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                progressDialog = showProgressDialog(this, "")
                postChatSurveyViewModel.getPostChatSurvey()
            },
            DialogInterface.OnClickListener { dialog, which ->
                finish()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepApplication).depApplicationComponent.inject(this)
        // Survey parameters are set only when a session id extra exists, and the URL extra is
        // passed as read, possibly null.
        intent.getStringExtra("SESSION_ID")?.let { postChatSurveyViewModel.setSurveyParams(it, intent.getStringExtra("URL")) }

        binding = ActivityPostChatSurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setTitle(R.string.live_chat)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_x)
        }


        postChatSurveyViewModel.liveChatPostSurveyData.observe(this) {
            // The dialog is dismissed for every emitted value, including null, before the value is
            // examined.
            progressDialog?.dismiss()
            when (it) {
                is PostSurveyResponse.Success -> {
                    // The screen finishes before the tab opens. A Success without a survey link
                    // just closes the screen.
                    finish()
                    it.response?.links?.toLinks()?.surveyUrlLink?.href?.let { surveyUrl ->
                        CustomTabActivityHelper.openCustomTab(
                            this,
                            CustomTabsIntent.Builder().build(),
                            Uri.parse(surveyUrl),
                            object : CustomTabActivityHelper.CustomTabFallback {
                                // No custom tab available: open the survey in a browser
                                override fun launchFallback(activity: Activity?, uri: Uri?) {
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent)
                                }
                            })
                    }
                }

                PostSurveyResponse.Error -> {
                    showSurveyErrorDialog()
                }
                null -> {}
            }

        }

        binding.btnStartSurvey.setOnClickListener {
            progressDialog = showProgressDialog(this, "")
            postChatSurveyViewModel.getPostChatSurvey()
        }

    }

    /**
     * Every menu item, including the close indicator set as home, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

}
