package com.synozo.dep.digitalengagementplatform.utils

import td.t_2

/**
 * Collects all "Set-Cookie" header values and splits each of them by a semicolon.
 */
fun t_2<*>.splitSetCookies() = e().values("Set-Cookie").flatMap { setCookie ->
    setCookie.split(";")
}
