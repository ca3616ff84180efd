/*
 * Pairs the counts and pages objects that Jackson reads from a JSON block, ignoring any
 * unrecognized keys.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Meta(@JsonProperty("counts")
                val counts: Counts,
                @JsonProperty("pages")
                val pages: Pages)
