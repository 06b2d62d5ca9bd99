/*
 * Formats prices and amounts as English-style decimal strings, parses loosely formatted number
 * text into BigDecimal, and adds nullable doubles. Each format property getter builds a new
 * DecimalFormat on every access, so callers never share a formatter instance. The object holds no
 * other state. The parse method relies on FORMAT_FLOAT being set to return BigDecimal.
 */
package com.brilaria.core.domain.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.Locale

object Numbers {

    val FORMAT_DISPLAY_MONEY: DecimalFormat
        get() {
            // Two fixed fraction digits, half-up rounding and grouping by three, so 1234.5 becomes
            // "1,234.50".
            val instance = DecimalFormat("0.00;-0.00", DecimalFormatSymbols(Locale.ENGLISH))
            instance.isGroupingUsed = true
            instance.groupingSize = 3
            instance.roundingMode = RoundingMode.HALF_UP
            return instance
        }

    val FORMAT_MONEY: DecimalFormat
        get() {
            val instance = DecimalFormat("0.00;-0.00", DecimalFormatSymbols(Locale.ENGLISH))
            instance.isGroupingUsed = true
            instance.groupingSize = 3
            // FLOOR rounds toward negative infinity, so 1.239 gives "1.23" and -1.234 gives
            // "-1.24".
            instance.roundingMode = RoundingMode.FLOOR
            return instance
        }

    val FORMAT_AMOUNT: DecimalFormat
        get() {
            // Up to two fraction digits with trailing zeros dropped: 5.0 gives "5" and 5.129 gives
            // "5.12".
            val instance = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH))
            instance.isGroupingUsed = true
            instance.groupingSize = 3
            instance.roundingMode = RoundingMode.FLOOR
            return instance
        }

    val FORMAT_LOT_AMOUNT: DecimalFormat
        get() {
            val instance = DecimalFormat("0.###", DecimalFormatSymbols(Locale.ENGLISH))
            instance.isGroupingUsed = true
            instance.groupingSize = 3
            instance.roundingMode = RoundingMode.FLOOR
            return instance
        }

    val FORMAT_AMOUNT_NO_GROUP: DecimalFormat
        get() {
            // This constructor uses the default locale's symbols, so the decimal separator can
            // differ from the English formats above.
            val instance = DecimalFormat("0.##")
            instance.roundingMode = RoundingMode.FLOOR
            return instance
        }

    val FORMAT_LOT_AMOUNT_NO_GROUP: DecimalFormat
        get() {
            val instance = DecimalFormat("0.###")
            instance.roundingMode = RoundingMode.FLOOR
            return instance
        }

    val FORMAT_SPREAD: DecimalFormat
        get() {
            // No rounding mode is set, so DecimalFormat's default HALF_EVEN applies to the single
            // fraction digit.
            return DecimalFormat("0.#")
        }

    private val FORMAT_FLOAT: DecimalFormat
        get() {
            val instance = DecimalFormat("0.#")
            // Parsing returns BigDecimal, which the cast at the end of parse depends on.
            instance.isParseBigDecimal = true
            instance.isGroupingUsed = false
            return instance
        }

    /**
     * Always prints exactly scale fraction digits, floored and grouped: (1234.5678, 2) gives
     * "1,234.56".
     */
    fun formatPrice(price: Double, scale: Int): String {
        val format = NumberFormat.getInstance(Locale.ENGLISH)
        format.maximumFractionDigits = scale
        format.minimumFractionDigits = scale
        format.roundingMode = RoundingMode.FLOOR
        return format.format(price)
    }

    fun formatPrice(price: BigDecimal, scale: Int): String {
        val format = NumberFormat.getInstance(Locale.ENGLISH)
        format.maximumFractionDigits = scale
        format.minimumFractionDigits = scale
        format.roundingMode = RoundingMode.FLOOR
        // The cast to Number sends the BigDecimal through the Object overload instead of
        // converting it to a double.
        return format.format(price as Number)
    }

    fun formatPriceWithoutGrouping(price: BigDecimal, scale: Int): String {
        val format = NumberFormat.getInstance(Locale.ENGLISH)
        format.isGroupingUsed = false
        format.maximumFractionDigits = scale
        format.minimumFractionDigits = scale
        format.roundingMode = RoundingMode.FLOOR
        return format.format(price as Number)
    }

    fun formatPriceWithoutGrouping(price: Double?, scale: Int): String {
        val format = NumberFormat.getInstance(Locale.ENGLISH)
        format.isGroupingUsed = false
        format.maximumFractionDigits = scale
        format.minimumFractionDigits = scale
        format.roundingMode = RoundingMode.FLOOR
        return format.format(price as Number?)
    }

    /**
     * Tries strict BigDecimal syntax first, then a whole-string DecimalFormat parse, then a
     * separator heuristic.
     */
    fun parse(value: String): BigDecimal {
        try {
            return BigDecimal(value)
        } catch (ignored: NumberFormatException) {
            var matches: Number? = null
            try {
                val position = ParsePosition(0)
                matches = FORMAT_FLOAT.parse(value, position)
                // A partial parse is rejected; for "1,5" the parse stops after "1", so the index
                // is 1 rather than 3.
                if (position.index != value.length) matches = null
            } catch (ignored: ParseException) { }

            if (matches == null) {
                // Keep only digits and separators, then decide which separator marks the decimal part
                var fValue = value.replace("[^\\d,.]++".toRegex(), "")
                // A leading separator gets a zero, so "$.5" is reduced to ".5" and then becomes
                // "0.5".
                if (fValue[0] == '.' || fValue[0] == ',')
                    fValue = "0$fValue"
                // Dot grouping with a comma decimal: "1.234,56" loses its dots and becomes
                // "1234.56".
                if (fValue.matches(Regex(".+\\.\\d+,\\d+$"))) {
                    fValue = fValue.replace("\\.".toRegex(), "").replace(",".toRegex(), ".")
                    return BigDecimal(fValue)
                } else if (fValue.matches(Regex(".+,\\d+\\.\\d+$"))) {
                    fValue = fValue.replace(",".toRegex(), "")
                    return BigDecimal(fValue)
                }
                // Any remaining comma is taken as the decimal mark, so "1,5" becomes "1.5".
                fValue = fValue.replace(",".toRegex(), ".")
                return BigDecimal(fValue)
            } else return matches as BigDecimal
        }
    }

    /**
     * A null operand counts as absent; only two nulls give null.
     */
    fun add(left: Double?, right: Double?): Double? {
        if (left == null && right == null) {
            return null
        }
        if (left != null && right != null) {
            return left + right
        }
        return if (left != null) left else right
    }

    /**
     * Folds left through the two-argument add, so (1.0, null, 2.0) gives 3.0 and an all-null list
     * gives null.
     */
    fun add(vararg values: Double?): Double? {
        if (values.isEmpty()) {
            return null
        }
        var result: Double? = null
        for (value in values) {
            result = add(result, value)
        }
        return result
    }

}
