package com.synozo.dep.digitalengagementplatform.utils

import retrofit2.Response

/**
 * Collects all "Set-Cookie" header values and splits each of them by a semicolon.
 */
fun Response<*>.splitSetCookies() = headers().values("Set-Cookie").flatMap { setCookie ->
    setCookie.split(";")
}
