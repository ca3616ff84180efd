/*
 * Keeps preference values as strings in a HashMap that belongs to this instance, so they last only
 * as long as the instance and clear removes them all. Both getString and getBoolean read through
 * get.
 */
package com.daltadex.connect.core

import android.content.Context
import prefs.PreferenceEditor
import app.sdk.StringHelper

internal class InMemoryPreferenceEditor(private val context: Context) : PreferenceEditor {

    private val entries = HashMap<String, String>()

    override fun putString(key: String, value: String) {
        entries[key] = value
    }

    fun get(key: String): String? {
        return entries[key]
    }

    override fun clear() {
        entries.clear()
    }

    override fun getString(key: String, default: String): String {
        return get(key) ?: default
    }

    /**
     * A missing, empty or blank value returns default without parsing. Any other text goes to
     * StringHelper.toBooleanOrDefault with the same default.
     */
    override fun getBoolean(key: String, default: Boolean): Boolean {
        var result = default
        val value = get(key)
        if (!value.isNullOrBlank()) {
            result = StringHelper.toBooleanOrDefault(value, default)
        }
        return result
    }
}
