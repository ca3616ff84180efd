package com.synozo.dep.digitalengagementplatform.utils

/**
 * Declares no members and provides only a namespace.
 */
object MonitoringValueName
