/*
 * Wraps an Int-to-Int map that pairs title and description string resources.
 */
package com.synozo.dep.digitalengagementplatform.utils

data class Terminologies(val terminologies: Map<Int, Int> = emptyMap())
