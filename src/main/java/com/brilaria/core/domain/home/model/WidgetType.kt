/*
 * Home widget kinds, each with a title key; declaration order is the default order.
 */
package com.brilaria.core.domain.home.model

enum class WidgetType(
    val titleKey: String,
) {
    FAVOURITED_INSTRUMENTS("home_favourite_instruments_title"),
    CALENDAR_UPDATES("instrument_calendar_updates_header"),
    ORDERS("main_bottom_nav_orders"),
}
