/*
 * Shows a link in an in-app web view with a close button, an optional analytics event and a
 * spinner driven by the loading callback of EmbeddedWebViewClient. start() packs the Link, title
 * and analytics name into the intent, and onCreate reads them back. onCreate then configures the
 * web view and either loads the href with a GET or posts the link's name as the body. A missing
 * link or href ends onCreate early in showError(), whose retry relaunches the same intent.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.databinding.ActivityEmbeddedWebviewBinding
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import javax.inject.Inject

/**
 * Opens a partner link inside the app: its href loads in a web view, or, when the link carries
 * form data in its name, is posted with the member's SSO cookie. Load errors show the error view.
 */
@SuppressLint("SetJavaScriptEnabled")
class EmbeddedWebViewActivity : DepAppCompatActivity() {

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var featureManager: FeatureManager

    private lateinit var binding: ActivityEmbeddedWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DepApplication).depApplicationComponent.inject(this)
        binding = ActivityEmbeddedWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.run {
            title = intent.getStringExtra(EXTRA_TITLE)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_x)
        }
        intent.getStringExtra(EXTRA_ANALYTICS_NAME)?.let { Analytics.reportActionEvent(Analytics.Action.TOUCH, it) }

        with(binding.embeddedWebview) {
            // JavaScript and DOM storage are enabled for whatever URL is opened, whether by GET or
            // POST.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = EmbeddedWebViewClient(featureManager) { loading ->
                binding.webviewProgressSpinner.root.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        val link: Link? = intent.getParcelableExtra(EXTRA_LINK)
        // Returns from onCreate after showError when the extra is absent or its href is null.
        val url = link?.href ?: return showError()
        val formData = link.name
        // Example: a name of null or "  " sends a plain GET, while a name of "a=1&b=2" is posted
        // as those UTF-8 bytes to the same href.
        if (formData.isNullOrBlank()) {
            binding.embeddedWebview.loadUrl(url)
        } else {
            // The cookie is stored for the target URL before postUrl, so the POST carries it; with
            // no ssoCookie the post goes out without it.
            tokenManager.ssoCookie?.let { CookieManager.getInstance().setCookie(url, "eauthcookie=$it") }
            binding.embeddedWebview.postUrl(url, formData.toByteArray(Charsets.UTF_8))
        }
    }

    fun showError() {
        binding.embeddedWebview.visibility = View.GONE
        binding.webviewProgressSpinner.root.visibility = View.GONE
        binding.errorView.errorViewHeaderMessage.setText(R.string.something_went_wrong)
        binding.errorView.root.visibility = View.VISIBLE
        // Retry finishes this instance and starts a new one from the same intent, which repeats
        // the whole of onCreate.
        binding.errorView.errorRetryButton.setOnClickListener {
            finish()
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back steps through the web view's history first and leaves the screen only when there is
        // none.
        if (binding.embeddedWebview.canGoBack()) binding.embeddedWebview.goBack() else super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the up/close icon, finishes the screen.
        finish()
        return true
    }

    companion object {
        private const val EXTRA_LINK = "EMBEDDED_WEBVIEW_LINK"
        private const val EXTRA_TITLE = "EMBEDDED_WEBVIEW_TITLE"
        private const val EXTRA_ANALYTICS_NAME = "EMBEDDED_WEBVIEW_ANALYTICS_NAME"

        fun start(context: Context, link: Link, title: String, analyticsName: String) {
            context.startActivity(
                Intent(context, EmbeddedWebViewActivity::class.java)
                    .putExtra(EXTRA_LINK, link)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_ANALYTICS_NAME, analyticsName)
            )
        }
    }
}
