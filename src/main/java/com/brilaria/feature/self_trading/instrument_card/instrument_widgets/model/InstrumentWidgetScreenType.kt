/*
 * Groups the widget types into the four screens of the instrument card.
 */
package com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model

enum class InstrumentWidgetScreenType {
  OVERVIEW,
  SENTIMENTAL,
  FUNDAMENTAL,
  NEWS,
}
