package com.synozo.dep.digitalengagementplatform.utils

/**
 * A nine-digit zip is shown as ZIP+4 ("606011234" gives "60601-1234"); anything else is returned
 * as given.
 */
fun formatZip(zip: String?): String {
    val value = zip.orEmpty()
    return if (value.length == 9 && value.all { it.isDigit() }) "${value.take(5)}-${value.drop(5)}" else value
}
