/*
 * Formats a nullable amount as "symbol amount", turning null into a zero amount and moving a minus
 * sign in front of the symbol so the amount after it is always the absolute value.
 */
package com.brilaria.core.util

import com.brilaria.designsystem.util.short
import com.brilaria.designsystem.util.toDisplayPrice
import kotlin.math.abs

fun formatCurrencyNumber(number: Double?, symbol: String) = if (number == null) {
    "$symbol 0.00"
} else {
    val absoluteNumber = abs(number)
    // For -12.5 the result is "- " plus the symbol plus the display form of 12.5.
    if (number < 0) {
        "- $symbol ${absoluteNumber.toDisplayPrice()}"
    } else {
        "$symbol ${absoluteNumber.toDisplayPrice()}"
    }
}

/**
 * Uses the same sign handling with short(), and null gives "symbol 0" with no decimals.
 */
fun formatCurrencyNumberShort(number: Double?, symbol: String) = if (number == null) {
    "$symbol 0"
} else {
    val absoluteNumber = abs(number)
    if (number < 0) {
        "- $symbol ${absoluteNumber.short()}"
    } else {
        "$symbol ${absoluteNumber.short()}"
    }
}
