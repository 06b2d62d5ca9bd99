/*
 * Builds a traded instrument model from its entity, choosing one or two icon resources through the
 * given helper and copying the counts, fractions and averages.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper
import com.brilaria.core.domain.leaders.model.TradedInstrument
import com.brilaria.core.network.model.leader.TradedInstrumentEntity

fun TradedInstrumentEntity.toModel(helper: InstrumentIconHelper): TradedInstrument {
    // icon2 stays null unless the instrument name has exactly six characters.
    val icon1: Int?
    var icon2: Int? = null

    // A six-character instrument is treated as a currency pair with an icon per currency
    if (instrument.length == 6) {
        // For example, "EURUSD" is looked up as "EUR" and "USD". Names of any other length are
        // looked up whole for icon1.
        icon1 = helper.getIconResByCcy(instrument.take(3))
        icon2 = helper.getIconResByCcy(instrument.drop(3))
    } else {
        icon1 = helper.getIconResByCcy(instrument)
    }

    return TradedInstrument(
        name = instrument,
        tradesCount = count,
        tradesFraction = tradesFraction,
        profitAverage = averageProfit,
        lossAverage = averageLoss,
        profitableFraction = profitableFraction,
        iconRes1 = icon1,
        iconRes2 = icon2,
    )
}
