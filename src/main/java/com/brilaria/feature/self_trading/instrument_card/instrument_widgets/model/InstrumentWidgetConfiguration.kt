/*
 * Holds one instrument's widget token, name and widget symbol, all nullable.
 */
package com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model

data class InstrumentWidgetConfiguration(
  val token: String?,
  val instrumentName: String?,
  val instrumentTcWidgetsSymbol: String?,
) {
  companion object {
    /**
     * A getter, so each read builds a new all-null instance; data-class equality still makes them
     * equal.
     */
    val empty: InstrumentWidgetConfiguration
      get() = InstrumentWidgetConfiguration(
        token = null,
        instrumentName = null,
        instrumentTcWidgetsSymbol = null,
      )
  }
}
