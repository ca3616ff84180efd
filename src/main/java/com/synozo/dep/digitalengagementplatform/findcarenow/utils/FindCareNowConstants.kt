/*
 * Declares a singleton object that has no members or behavior.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.utils

object FindCareNowConstants
