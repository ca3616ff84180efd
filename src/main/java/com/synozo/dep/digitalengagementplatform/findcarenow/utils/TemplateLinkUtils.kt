/*
 * Expands a URI template by binding its latitude and longitude variables from a Coordinates value,
 * returning the expanded string from a single companion function.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.utils

import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.Coordinates

import com.damnhandy.uri.template.UriTemplate

/**
 * Utility class to build template links with latitude and longitude values
 * */
class TemplateLinkUtils {
    companion object {
        fun buildLinkWithCoordinates(href: String?, coordinates: Coordinates): String {
            // Only latitude and longitude are given values here, so any other variable in the
            // template expands without one.
            return UriTemplate.fromTemplate(href)
                .set("latitude", coordinates.latitude)
                .set("longitude", coordinates.longitude)
                .expand()
        }
    }
}
