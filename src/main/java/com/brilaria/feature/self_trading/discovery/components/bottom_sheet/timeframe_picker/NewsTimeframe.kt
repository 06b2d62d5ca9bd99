/*
 * Pairs each news timeframe with a raw value and a text key; ALL's raw value comma-joins the other
 * three.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker

enum class NewsTimeframe(val raw: String, val titleKey: String) {

    ALL("Intraday,ST,MT", "copy_rule_settings_all"),
    INTRADAY("Intraday", "analytics_screen_list_section_intraday_title"),
    DAILY("ST", "discovery_timeframe_daily"),
    WEEKLY("MT", "discovery_timeframe_weekly")
}
