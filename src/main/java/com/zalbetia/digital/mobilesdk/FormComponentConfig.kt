package com.zalbetia.digital.mobilesdk

/**
 * Display condition of a form component: it shows only while the component named [dependsOn]
 * holds one of [values].
 */
data class FormComponentConfig(val dependsOn: String, val values: List<String>)
