/*
 * Binds Calc's setting-dependent methods to one injected Settings, so callers use an instance
 * instead of passing settings. Each method forwards its arguments unchanged.
 */
package com.brilaria.core.domain.utils

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.storage.settings.repository.Settings
import java.math.BigDecimal
import javax.inject.Inject

class CalcWrapper @Inject constructor(
    private val settings: Settings
) {

    fun getFormattedAmountString(amount: Double, instrument: Instrument?): String {
        return Calc.getFormattedAmountString(settings, amount, instrument)
    }

    /**
     * Goes from absolute amount to lots when lots are enabled; getRealAmount goes the other way.
     */
    fun getAmount(amount: BigDecimal, instrument: Instrument?): BigDecimal {
        return Calc.getAmount(settings, amount, instrument)
    }

    fun getRealAmount(amount: Double, instrument: Instrument?): Double {
        return Calc.getRealAmount(settings, amount, instrument)
    }

    fun getRealAmount(amount: BigDecimal, instrument: Instrument?): BigDecimal {
        return Calc.getRealAmount(settings, amount, instrument)
    }
}
