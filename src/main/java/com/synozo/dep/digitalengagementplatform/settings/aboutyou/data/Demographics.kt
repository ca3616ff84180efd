package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * Base class for demographics data model.
 *
 * This class is used to store the codes and values of demographics data model.
 *
 */
open class Demographics(
    val values: Map<String, String>,
)

/**
 * The order follows the map's iteration order. The subclasses build their maps with hashMapOf, so
 * this is not the order in which the entries are written.
 */
fun Demographics.toDetails(): List<AboutYouDetail> =
    values.map { (code, description) ->
        AboutYouDetail(code = code, description = description)
    }
