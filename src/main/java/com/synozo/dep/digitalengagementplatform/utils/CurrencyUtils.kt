/*
 * Formats doubles as dollar amounts with grouping: 1234.5 gives "$1,234.50", and without decimals
 * 1234.56 gives "$1,235".
 */
package com.synozo.dep.digitalengagementplatform.utils

import java.text.DecimalFormat

private val currencyFormat = DecimalFormat("'\$'###,###,###,##0.00")
private val currencyFormatNoDecimal = DecimalFormat("'\$'###,###,###,##0")

fun Double.formatCurrency(): String {
    return currencyFormat.format(this)
}

fun Double.formatCurrencyNoDecimal(): String {
    return currencyFormatNoDecimal.format(this)
}
