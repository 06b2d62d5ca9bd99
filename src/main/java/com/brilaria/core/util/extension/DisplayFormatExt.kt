package com.brilaria.core.util.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The number with exactly [digits] fraction digits and a dot as decimal separator; null gives an
 * empty string.
 */
fun Number?.toDisplayFormat(digits: Int = 2): String =
    if (this == null) "" else String.format(Locale.US, "%.${digits}f", toDouble())

/**
 * The number with its thousands set apart by spaces and at most two fraction digits, e.g.
 * 1234567.5 gives "1 234 567.5"; null gives "0".
 */
fun Number?.formatWithSpaces(): String {
    val symbols = DecimalFormatSymbols(Locale.US).apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    }
    return DecimalFormat("#,##0.##", symbols).format(this?.toDouble() ?: 0.0)
}
