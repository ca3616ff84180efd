/*
 * Holds a spending limit, the amount spent against it, and its type.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType

data class SpendingProgressData(val limit: Double, val spent: Double, val type: SpendingType)
