/*
 * Hosts a single-sign-on page in a WebView, with a subclass supplying the title and error-text
 * resources. onCreate injects dependencies, sets up the action bar and layout, then attaches a
 * chrome client and a web client. These keep the spinner in step with page loads, send tel links
 * to the dialer and switch to the error view when the main frame fails. Subclasses call postUrl
 * only after onCreate, because binding and tokenManager are set there. postUrl either loads the
 * URL plainly or sets the SSO cookie and POSTs form data, and showErrorState hides the WebView and
 * offers a retry that relaunches the activity.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityForgerockSsoWebViewBinding
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled", "Registered")
abstract class ForgeRockSsoWebViewActivity : DepAppCompatActivity() {

    /**
     * Filled by applicationComponent.inject in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tokenManager: TokenManager
    private lateinit var binding: ActivityForgerockSsoWebViewBinding

    /**
     * Read in showErrorState for the error body text, so a subclass may still change it after
     * onCreate.
     */
    @get:StringRes
    abstract val errorMessageResourceId: Int

    /**
     * Read once in onCreate for the action bar title, so a subclass must settle its value before
     * calling super.onCreate.
     */
    @get:StringRes
    abstract val actionBarTitleResourceId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, ForgeRockSsoWebViewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val applicationComponent = (application as DepApplication).depApplicationComponent
        // Injection has to come before any postUrl call, which reads tokenManager.ssoCookie.
        applicationComponent.inject(this)
        supportActionBar?.run {
            setTitle(actionBarTitleResourceId)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_x)
        }

        binding = ActivityForgerockSsoWebViewBinding.inflate(layoutInflater)
        // The spinner stays visible from launch until the first onPageFinished or the error state
        // hides it.
        binding.progressSpinnerBinding.root.visibility = View.VISIBLE
        setContentView(binding.root)

        val webSettings = binding.ssoWebView.settings
        // Allowing script-opened windows and multiple windows routes window.open and target=_blank
        // links into onCreateWindow below, instead of having them dropped.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)

        binding.ssoWebView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // Opens the new window's target in this web view instead of a new one
                val href: String? = view.hitTestResult.extra
                // The hit-test extra is the link under the last touch; when there is none, such as
                // a window opened purely by script, nothing is loaded.
                if (href != null) {
                    binding.ssoWebView.loadUrl(href)
                }
                return true
            }
        }
        binding.ssoWebView.webViewClient = object : WebViewClient() {
            // Accepts the partner site's certificate when the device does not trust its chain
            private fun isOnlifeCertificate(error: SslError?) =
                error?.primaryError == SslError.SSL_UNTRUSTED &&
                        error.url.contains("onlifehealth.com") &&
                        error.certificate.issuedTo.cName.contains("onlifehealth.com") &&
                        error.certificate.issuedBy.cName.contains("Go Daddy Secure Certificate Authority")

            // For example "tel:5551234" matches the "tel:" prefix and dials "5551234"; any other
            // URL returns false so the WebView loads it itself.
            override fun shouldOverrideUrlLoading(wv: WebView, request: WebResourceRequest): Boolean {
                // Phone links open the dialer with the part after the matched prefix
                val phonePrefix = if (request.url.toString().startsWith("tel.")) {
                    "tel."
                } else if (request.url.toString().startsWith("tel:")) {
                    "tel:"
                } else {
                    return false
                }
                val phone = request.url.toString().substringAfter(phonePrefix)
                callPhoneNumber(this@ForgeRockSsoWebViewActivity, phone)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressSpinnerBinding.root.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressSpinnerBinding.root.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only a failure of the page document itself replaces the view; errors on
                // subresources such as images or scripts are ignored here.
                if (request?.isForMainFrame == true) {
                    val errorCode = error?.errorCode
                    val url = request.url
                    Analytics.reportErrorCode("ForgeRockSsoWebViewActivity_onReceivedHttpError : $errorCode : $url", 0)
                    showErrorState()
                }
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // An HTTP status such as 404 or 500 on the main document switches to the error
                // view, while failing subresources do not.
                if (request?.isForMainFrame == true) {
                    val errorCode = errorResponse?.statusCode
                    val url = request.url
                    Analytics.reportErrorCode("ForgeRockSsoWebViewActivity_onReceivedHttpError : $errorCode : $url", 0)
                    showErrorState()
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Every SSL error is reported to analytics before the handler is told to proceed
                // or cancel.
                binding.progressSpinnerBinding.root.visibility = View.VISIBLE
                val errorCode = error?.primaryError
                val url = error?.url
                Analytics.reportErrorCode("EmbeddedWebViewClient_onReceivedSSLError : $errorCode : $url", 0)
                if (isOnlifeCertificate(error)) {
                    handler?.proceed()
                } else {
                    handler?.cancel()
                }
            }
        }
    }

    /**
     * A null url reports "url null" and shows the error view, and null or blank data does a plain
     * GET. Otherwise the SSO cookie is required: with ssoCookie "xyz" and data "a=1", the cookie
     * "eauthcookie=xyz" is set for url and flushed, then "a=1" is POSTed as UTF-8 bytes. A missing
     * cookie reports "cookie null" and shows the error view.
     */
    fun postUrl(url: String?, data: String?) {
        val analyticsMessage = if (url != null) {
            if (data.isNullOrBlank()) {
                binding.ssoWebView.loadUrl(url)
                return
            }
            val cookie = tokenManager.ssoCookie?.let { "eauthcookie=$it" }
            if (cookie != null) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setCookie(url, cookie)
                cookieManager.flush()
                binding.ssoWebView.postUrl(url, data.toByteArray(Charsets.UTF_8))
                return
            }
            "ForgeRockSsoWebViewActivity_postUrl : cookie null"
        } else {
            "ForgeRockSsoWebViewActivity_postUrl : url null"
        }
        // Reached only through the two failure branches, because every success path returns early.
        Analytics.reportErrorCode(analyticsMessage, 0)
        showErrorState()
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no earlier page.
        if (binding.ssoWebView.canGoBack()) {
            binding.ssoWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun showErrorState() {
        binding.ssoWebView.visibility = View.GONE
        binding.progressSpinnerBinding.root.visibility = View.GONE
        binding.defaultErrorBinding.errorViewHeaderMessage.setText(R.string.something_went_wrong)
        binding.defaultErrorBinding.errorViewBodyMessage.setText(errorMessageResourceId)
        binding.defaultErrorBinding.root.visibility = View.VISIBLE
        // Retry restarts the activity with the same intent
        binding.defaultErrorBinding.errorRetryButton.setOnClickListener {
            // Here intent is the activity's launching intent, so the restarted activity gets the
            // same extras and repeats the same load.
            finish()
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, including the close icon set as home-as-up, finishes the activity.
        this.finish()
        return super.onOptionsItemSelected(item)
    }
}
