/*
 * Holds the three volatility switches, all on by default, and derives the enabled level names in
 * fixed order low, medium, high.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker

data class CalendarVolatilityPickerFilter(
    val enableLow: Boolean = true,
    val enableMedium: Boolean = true,
    val enableHigh: Boolean = true
) {
    val enabledVolatility = buildList {
        if (enableLow) add("low")
        if (enableMedium) add("medium")
        if (enableHigh) add("high")
    }

    /**
     * True only when all three switches are off.
     */
    val isEmpty = enabledVolatility.isEmpty()

    val enabledCount = listOf(enableLow, enableMedium, enableHigh).count { it }
}
