package com.daltadex.connect.inapp

/**
 * A connection state as its callers see it: [a] is its label.
 */
interface a_2 {
    fun a(): String
}
