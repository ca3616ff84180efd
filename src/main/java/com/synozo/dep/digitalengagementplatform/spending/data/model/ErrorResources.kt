package com.synozo.dep.digitalengagementplatform.spending.data.model

import h1.b_2

/**
 * Every field is nullable, so any part of an error display may be absent.
 */
data class ErrorResources(val imagePainter: b_2?, val mainText: String?, val subText: String?)
