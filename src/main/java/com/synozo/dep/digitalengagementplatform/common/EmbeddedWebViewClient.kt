/*
 * Handles the embedded web screen's WebView. Load failures are sent to Analytics, and the hosting
 * EmbeddedWebViewActivity is told to show its error view. The client also decides which
 * certificate errors may proceed, routes a custom find-care link and tel: links to native screens,
 * and reports page start and finish through onPageStatusChange as true and false. The error paths
 * cast the WebView's context to EmbeddedWebViewActivity, so any other context throws
 * ClassCastException.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

/**
 * featureManager only decides whether SSL errors are reported; onPageStatusChange defaults to a
 * no-op so callers without a loading indicator can omit it.
 */
class EmbeddedWebViewClient(private val featureManager: FeatureManager, private val onPageStatusChange: (Boolean) -> Unit = {}) : WebViewClient() {
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Log.w("EmbeddedWebView", "WebView failed to load: (${description}), error code ${errorCode}")
        Analytics.reportErrorCode("EmbeddedWebViewClient_onReceivedError : $description : $failingUrl", 0)
        (view.context as EmbeddedWebViewActivity).showError()
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
        Log.w("EmbeddedWebView", "WebView failed to load: (${request?.url}), status code ${error?.statusCode}")
        // Only main-frame failures show the error screen; failing subresources are logged but
        // leave the page visible.
        if(request?.isForMainFrame == true) {
            val activity = view?.context as EmbeddedWebViewActivity
            Analytics.reportErrorCode("EmbeddedWebViewClient_onReceivedHttpError : ${error?.statusCode} : ${request.url}", 0)
            activity.showError()
        }
        super.onReceivedHttpError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The flag controls only the analytics report; the proceed-or-cancel decision below runs
        // either way.
        if(featureManager.isSslValidationEnabled()) {
            Analytics.reportErrorCode("EmbeddedWebViewClient_onReceivedSSLError : ${error.primaryError} : ${error.url}", 0)
        }
        // Only host name mismatches of known partner certificates are accepted.
        if (error.primaryError == SslError.SSL_IDMISMATCH && (isOnlifeCertificateValid(error) || isMdLiveCertificateValid(error))) {
            handler.proceed()
            return
        }
        // Any other error type, or a mismatch that fails both partner checks, ends here.
        handler.cancel()
    }


    // All three must hold: the page host and the certificate subject CN are in the same domain,
    // and the issuer CN contains the expected authority text.
    private fun isOnlifeCertificateValid(error: SslError): Boolean {
        return isInDomain(Uri.parse(error.url).host, "onlifehealth.com") &&
                isInDomain(error.certificate.issuedTo.cName, "onlifehealth.com") &&
                error.certificate.issuedBy.cName.contains("Go Daddy Secure Certificate Authority")
    }

    // Same three-part test as isOnlifeCertificateValid, with its own host domain, subject domain
    // and issuer text.
    private fun isMdLiveCertificateValid(error: SslError): Boolean {
        return isInDomain(Uri.parse(error.url).host, "mdlive.com") &&
                isInDomain(error.certificate.issuedTo.cName, "sso.example") &&
                error.certificate.issuedBy.cName.contains("DigiCert SHA2 Secure Server CA")
    }

    private fun isInDomain(name: String?, domain: String): Boolean {
        val value = name?.lowercase() ?: return false
        return value == domain || value.endsWith(".$domain")
    }

    // Returning true stops the WebView from loading the URL; false lets it load normally.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url.toString()
        return when {
            // Exact string match, so any query string or trailing slash sends the URL to the
            // WebView instead.
            uri == "exampleapp://mobile/find-care" -> {
                val intent = Intent(view.context, FindCareActivity::class.java)
                view.context.startActivity(intent)
                true
            }
            uri.startsWith("tel:") -> {
                // Every "tel:" occurrence is removed, e.g. "tel:5551234" dials "5551234".
                callPhoneNumber(view.context, uri.replace("tel:", ""))
                true
            }
            else -> false
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStatusChange(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageStatusChange(false)
    }
}
