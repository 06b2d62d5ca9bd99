/*
 * Keeps one shared DecimalFormat that groups digits by thousands and prints no fraction digits.
 */
package com.brilaria.designsystem.util

import java.text.DecimalFormat

class NumberFormats {
    companion object {
        val chartDecimalFormat = DecimalFormat("#,###")
    }
}
