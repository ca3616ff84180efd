package com.synozo.dep.digitalengagementplatform.components.compose.common

/**
 * Data class for sharing the path urls <Link, textid>
 */
data class LinkInfo(val url: String, val linkTextId: Int)
