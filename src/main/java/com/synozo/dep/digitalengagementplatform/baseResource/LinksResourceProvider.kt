/*
 * Persists the app's link set as one JSON string under "DEP_LINKS" in the private shared
 * preferences "DEP_APPLICATION". Every add reads the stored set, merges into it and writes the
 * whole set back, so no link state is cached in memory.
 */
package com.synozo.dep.digitalengagementplatform.baseResource

import android.content.Context
import com.fasterxml.jackson.core.JsonProcessingException
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.network.Links
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import java.io.IOException

open class LinksResourceProvider(val context: Context) {

    fun addLinks(newLinks: Links, changeLogin: Boolean = false) {
        // A Links whose set is null leaves storage untouched.
        newLinks.links?.let { addLinks(it, changeLogin) }
    }

    fun addLinks(newLinks: Set<LinkObject>, changeLogin: Boolean = false) {
        val savedLinks = getStoredLinks().links?.toMutableSet() ?: mutableSetOf()

        // On a login change only the base resource links are kept
        if (changeLogin) {
            // For example, a stored set {a: BASE_RESOURCE, b: other} keeps only a before the new
            // links are added.
            savedLinks.removeIf { it.type != "BASE_RESOURCE" }
        }

        // Set semantics keep the existing element when a new one is equal to it.
        savedLinks.addAll(newLinks)
        saveLinks(Links(savedLinks))
    }

    fun setLinks(links: Links) {
        saveLinks(links)
    }

    fun getLinks(): Links {
        return getStoredLinks()
    }

    open fun getStoredLinks(): Links {
        val sharedPref = context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        val linksValueAsJson = sharedPref.getString("DEP_LINKS", "")

        var deserializedLinks: Links? = null
        try {
            deserializedLinks =
                ObjectMapperUtils.getJacksonObjectMapper()
                    .readValue(linksValueAsJson, Links::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // A parse failure is printed and, like a null result, gives an empty Links.
        return deserializedLinks ?: Links(HashSet<LinkObject>())
    }

    private fun saveLinks(links: Links) {
        var linksAsString = ""
        try {
            linksAsString = ObjectMapperUtils.getJacksonObjectMapper().writeValueAsString(links)
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // after a serialization failure the initial string is what gets stored.
        context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
            ?.edit()
            ?.putString("DEP_LINKS", linksAsString)
            ?.apply()
    }
}
