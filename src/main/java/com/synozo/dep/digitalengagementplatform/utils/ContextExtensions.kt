/*
 * Context extensions that hand work to other apps or dialogs: picking a language, checking for and
 * opening Google Maps, dialing, sharing images and building alert dialogs. The functions are
 * independent; maps and dial intents go through resolveActivity before starting, and shared images
 * are written to the cache directory and exposed through FileProvider.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import com.synozo.android.providerfinderil.R
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Returns the first preferred language that is Spanish or English; for locales fr, es, en it
 * returns "es".
 */
fun Context.getDeviceLanguage(): String {
    val locales = this.resources.configuration.locales
    val spanishLocale = Locale("es")
    val englishLocale = Locale("en")

    for (i in 0 until locales.size()) {
        if (locales[i].language == spanishLocale.language || locales[i].language == englishLocale.language) {
            return locales[i].language
        }
    }
    // With neither language in the list, the top locale's language is used.
    return locales[0].language
}

/**
 * False when Maps is disabled or not installed; a missing package throws NameNotFoundException,
 * which is reported.
 */
fun Context.isGoogleMapsEnabled(): Boolean {
    return try {
        this.packageManager?.getApplicationInfo(
            "com.google.android.apps.maps",
            0
        )?.enabled ?: false
    } catch (e: PackageManager.NameNotFoundException) {
        Analytics.reportException(
            "PharmacyResults_NameNotFound",
            e
        )
        false
    }
}

fun Context.openMaps(lat: Double, long: Double) {
    if (isGoogleMapsEnabled()) {
        // Encoding turns 41.88,-87.63 into 41.88%2C-87.63, and the geo query drops a pin at those
        // coordinates.
        val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode("$lat,$long")}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // Starting only when an activity resolves avoids ActivityNotFoundException.
        mapIntent.resolveActivity(this.packageManager)?.let {
            startActivity(mapIntent)
        }
    } else {
        android.app.AlertDialog.Builder(this)
            .setTitle(R.string.enable_maps_title)
            .setMessage(R.string.enable_maps_message)
            .setPositiveButton(R.string.ok) {
                    dialog: DialogInterface,
                    _: Int ->
                dialog.dismiss()
            }
            .show()
    }
}

fun Context.callPhoneNumber(phoneNumber: String) {
    // ACTION_DIAL only fills in the dialer, and NEW_TASK lets a non-activity context start it.
    startActivity(Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The JVM name keeps this wrapper from clashing with the extension, which compiles to the same
 * static signature.
 */
@JvmName("callPhoneNumberWith")
fun callPhoneNumber(context: Context, phoneNumber: String) = context.callPhoneNumber(phoneNumber)

fun Context.launchPhoneDialog(phoneNumber: String, title: String? = null) {
    val phoneNumberPattern = android.util.Patterns.PHONE.matcher(phoneNumber)
    val formattedPhoneNumber = PhoneUtils.formatPhoneNumber(phoneNumber)
    // Input that fails the platform phone pattern shows no dialog at all.
    if (phoneNumberPattern.matches()) {
        AlertDialog.Builder(this).setTitle(title)
            .setMessage(formattedPhoneNumber)
            .setCancelable(true)
            .setPositiveButton(R.string.dial) { _, _ ->
                val uri = "tel:$formattedPhoneNumber".toUri()
                // MULTIPLE_TASK with NEW_TASK opens the dialer as a separate task.
                val dialIntent = Intent(Intent.ACTION_DIAL, uri).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                }
                dialIntent.resolveActivity(this.packageManager)?.let {
                    startActivity(dialIntent)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }
            .create()
            .show()
    }
}

fun Context.shareImages(banners: List<Drawable?>) {

    val imagesUri = banners.mapIndexed { index, banner ->

        val image = banner?.toBitmap()

        // Files are named by list position, so each share overwrites the previous share's files at
        // the same indexes; a null drawable writes no image but still yields a file and URI.
        val file = File(this.cacheDir, "$index.jpeg")
        val fOut = FileOutputStream(file)
        image?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.flush()
        fOut.close()

        // The authority must match a FileProvider declared with that name, or getUriForFile
        // throws.
        val uriImage = FileProvider.getUriForFile(
            this,
            "com.synozo.android.providerfinderil.provider",
            file,
        )

        uriImage
    }

    val uris = ArrayList<Uri>().apply {
        addAll(imagesUri)
    }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        type = "image/*"
    }
    // The null chooser title leaves the system default heading.
    startActivity(Intent.createChooser(shareIntent, null))

}

/**
 * Each null text leaves that part out; a button with a null listener just dismisses.
 */
fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(this)

    title?.let {
        builder.setTitle(it)
    }

    message?.let {
        builder.setMessage(it)
    }

    positiveText?.let {
        builder.setPositiveButton(it, positiveListener)
    }

    negativeText?.let {
        builder.setNegativeButton(it, negativeListener)
    }

    builder.setCancelable(cancelable)
    builder.create().show()
}
