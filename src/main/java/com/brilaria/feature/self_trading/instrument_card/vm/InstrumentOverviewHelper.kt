/*
 * Supports the instrument card with two stateless operations. One steps a condition value by a
 * signed increment and clamps the result to a floor. The other turns an order request failure into
 * a RequestOrderFormattedException. Calc and CalcWrapper supply the minimum amount and its display
 * text for the amount errors, and Localization resolves titles.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.RequestOrderError
import com.brilaria.core.domain.utils.Calc
import com.brilaria.core.domain.utils.CalcWrapper
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.self_trading.instrument_card.overview.model.RequestOrderFormattedException
import java.math.BigDecimal
import javax.inject.Inject

class InstrumentOverviewHelper @Inject constructor(
    private val calcWrapper: CalcWrapper,
    private val localization: Localization
) {

    /**
     * Adds the signed step, and any sum at or below instrumentStep, including zero, becomes
     * instrumentStep. For example, 0.3 with step -0.5 and instrumentStep 0.1 gives -0.2, which
     * returns 0.1, while 0.3 + 0.5 returns 0.8. A null value returns zero without stepping.
     */
    fun calculateConditionValue(value: BigDecimal?, step: BigDecimal, instrumentStep: BigDecimal): BigDecimal {
        return value?.let {
            val result = it.add(step)
            // Both tests use compareTo, so 0.10 and 0.1 count as equal whatever their scale.
            if (result <= instrumentStep || result.compareTo(BigDecimal.ZERO) == 0) instrumentStep else result
        } ?: BigDecimal.ZERO
    }

    /**
     * Min-amount and step errors pass a localization key plus formatting args; SL/TP errors
     * resolve the title here and carry the server text as message; anything else uses the
     * localization-only constructor.
     */
    fun handleRequestOrderError(ex: Exception, instrument: Instrument): RequestOrderFormattedException {
        // The step error is formatted with the minimum amount rather than a separate step value.
        // InvalidSlTp puts its stop-loss and take-profit texts on separate lines.
        return when (ex) {
            is RequestOrderError.MinAmount -> RequestOrderFormattedException(
                localization = localization,
                titleKey = "error_amount_min",
                titleArgs = arrayOf(instrument.name, calcWrapper.getFormattedAmountString(Calc.getMinAmount(instrument), instrument))
            )
            is RequestOrderError.DivisibleBy -> RequestOrderFormattedException(
                localization = localization,
                titleKey = "error_amount_step",
                titleArgs = arrayOf(calcWrapper.getFormattedAmountString(Calc.getMinAmount(instrument), instrument))
            )
            is RequestOrderError.InvalidSlTp -> RequestOrderFormattedException(
                title = localization["error_invalid_sl_tp"],
                message = "${ex.sl}\n${ex.tp}"
            )
            is RequestOrderError.InvalidSl -> RequestOrderFormattedException(
                title = localization["error_wrong_stop_loss"],
                message = ex.sl
            )
            is RequestOrderError.InvalidTp -> RequestOrderFormattedException(
                title = localization["error_wrong_take_profit"],
                message = ex.tp
            )
            else -> RequestOrderFormattedException(localization)
        }
    }
}
