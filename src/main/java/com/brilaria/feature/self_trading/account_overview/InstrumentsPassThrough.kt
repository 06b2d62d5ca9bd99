/*
 * Returns the instruments set unchanged and ignores the Unit ticks argument.
 */
package com.brilaria.feature.self_trading.account_overview

import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

class InstrumentsPassThrough {

    suspend operator fun invoke(instruments: Set<InstrumentItem>, rawTicks: Unit): Set<InstrumentItem> {
        return instruments
    }

}
