/*
 * Holds one selectable choice, an identifier paired with its label.
 */
package com.zalbetia.digital.mobilesdk

data class MDFormAlternative(val alternativeId: String, val label: String)
