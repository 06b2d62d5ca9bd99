/*
 * Formats numbers as display strings: plain amounts, prices with grouping once they reach four
 * integer digits, integer-looking values, and compact suffixed forms. Double.short converts to
 * Float and reuses Float.short.
 */
package com.brilaria.designsystem.util

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

fun Double.short() : String {
    return this.toFloat().short()
}

fun Double.toAmount(): String {
    val df = DecimalFormat("0.##")
    return df.format(this)
}

fun Double.toDisplayPrice(): String {
    val numOfDigit: Int
    if (this == 0.0) {
        numOfDigit = 0
    } else {
        val d = abs(this)
        val num = log10(d)
        // Counts integer digits as floor(log10|x|) + 1, so 1234.5 gives 4 and 0.05 gives -1; zero
        // is handled separately.
        numOfDigit = floor(num + 1).toInt()
    }

    val resultText: String
    // For example, 1234.5 becomes 1,234.50, while 3.14159 keeps up to four decimals and becomes
    // 3.1416.
    if (numOfDigit >= 4) {
        val df = DecimalFormat("#,##0.00")
        resultText = df.format(this)
    } else {
        val df = DecimalFormat("0.####")
        resultText = df.format(this)
    }
    return resultText
}

fun Double.tryToDisplayAsInt(): String {
    val i = this.toInt()

    return if (i.toDouble() == this) {
        i.toString()
    } else {
        this.toString()
    }
}

fun Float.short(): String {
    val number = this
    val maxDigitsCount = 3
    val suffix = charArrayOf(' ', 'k', 'm', 'b', 't', 'p', 'e')
    val value = floor(log10(number)).toInt()
    val integerDigitsCount =
        String.format("%.0f", floor(number)).length

    val powerValue = value / 3

    // The suffix index is the power divided by 3, and the pattern is chosen by the integer digit
    // count mod 3. For example, 1234567 has 7 digits, 7 mod 3 = 1, so the 0.# pattern applies and
    // it formats as 1.2m.
    val nonFloatPotenPattern = if( number >= 1e3 )when (integerDigitsCount.mod(maxDigitsCount)) {
        1 -> DecimalFormat("0.#")
        2 -> DecimalFormat("00")
        else -> DecimalFormat("#")
    }
    else
        when (integerDigitsCount.mod(maxDigitsCount)) {
            1 -> DecimalFormat("0.##")
            2 -> DecimalFormat("00.#")
            else -> DecimalFormat("#")
        }

    nonFloatPotenPattern.roundingMode = RoundingMode.HALF_UP


    return if (number >= 1e3){
        if (powerValue >= suffix.size)
            nonFloatPotenPattern.format(number)
        else {
            var formattedNumber = nonFloatPotenPattern.format(number / 10.0.pow(powerValue * 3.0))
            var suffixIndex = powerValue
            // Rounding can reach 1000. For example, 999999 scales to 999.999, which rounds to
            // 1000, so the index steps up and the value is reformatted as 1m.
            if (nonFloatPotenPattern.parse(formattedNumber).toDouble() >= 1e3 && suffixIndex + 1 < suffix.size) {
                suffixIndex++
                formattedNumber = nonFloatPotenPattern.format(number / 10.0.pow(suffixIndex * 3.0))
            }
            "${formattedNumber}${suffix[suffixIndex]}"
        }
    }

    else
        nonFloatPotenPattern.format(number)
}
