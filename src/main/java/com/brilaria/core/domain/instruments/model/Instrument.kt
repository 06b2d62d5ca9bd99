/*
 * Holds one instrument's decoded fields and derives trading and display values from them: a
 * minimum amount, leverage labels, a price scale, a distance step and the parts of a widget
 * symbol. Most derived values are getters recomputed on each read; priceScale is fixed at
 * construction and distanceStep is cached on first read.
 */
package com.brilaria.core.domain.instruments.model

import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.core.domain.discovery.model.getProductType
import com.brilaria.core.domain.instruments.util.getInstrumentGroupName
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every constructor parameter has a default, so decoding succeeds when any key is absent.
 */
@Serializable
data class Instrument(
    val t: String? = "",
    val rid: String? = "",
    val instrumentType: String = "",
    val instrumentSubType: String = "",
    val name: String = "",
    val ccy1: String? = "",
    val ccy2: String? = "",
    val marginUse: Double = 0.0,
    val pip: Double = 0.0,
    private val scale: Int = 0,
    val step: Double = 0.0,
    val status: String? = "",
    val openTime: Long = 0,
    val closeTime: Long = 0,
    val weekend: Boolean = false,
    val subscribed: Boolean = false,
    val tradingOpenDayOfWeek: Int = 0,
    val tradingOpenTime: Long = 0,
    val tradingCloseDayOfWeek: Int = 0,
    val tradingCloseTime: Long = 0,
    val minTradeAmount: Double = 0.0,
    val maxTradeAmount: Double = 0.0,
    val underlyingAmount: Double = 0.0,
    val lotNameShort: String? = "",
    val lotName: String? = "",
    val rolloverLong: Double = 0.0,
    val rolloverShort: Double = 0.0,
    val lastAsk: Double = 0.0,
    val lastBid: Double = 0.0,
    val customLeverageAllowed: Boolean = false,
    val lotAmount: Double = 0.0,
    val memo: String? = "",
    val tcWidgetsSymbol: String? = "",
    val tcTechViewsSymbol: String? = "",
    val mb1: String? = "",
    val mb2: String? = ""
) {

    val strippedName: String
        get() = name.filterNot { it in listOf('#', '$', '.', 'v', '_', 'i') }
            .replace("_v", "")
            .replace("v_", "")

    /**
     * The type is uppercased first, so "stock" or "Stock" also count.
     */
    val isStock: Boolean
        get() = instrumentType.uppercase() == "STOCK"

    val productType: ProductType get() = getProductType(instrumentType)
    fun getMinAmount(): Double {
        // Falls back to step when minTradeAmount is zero or negative; for example, 0.0 with step
        // 0.01 gives 0.01.
        return minTradeAmount.takeIf { it > 0.0 } ?: step
    }

    fun isDisabled(): Boolean{
        // Only DISABLED counts here; CLOSE_ONLY, TRADING_BREAK and MARKET_CLOSE all return false.
        return status == STATUS_DISABLED
    }

    /**
     * Not serialized, so each decoded copy starts at ZERO and takes its value from pip on the
     * first read.
     */
    @Transient
    var distanceStep: BigDecimal = BigDecimal.ZERO
        get() {
            if (field == BigDecimal.ZERO) {
                field = BigDecimal.valueOf(pip)
            }
            return field
        }

    // JPY majors are quoted with 2 decimals, other majors with 4, everything else uses the instrument scale
    val priceScale: Int = if (!name.contains("JPY") || instrumentSubType.getInstrumentGroupName() != "Majors") {
        if (instrumentSubType.getInstrumentGroupName() == "Majors") 4
        else scale
    } else 2


    /**
     * The ratio is truncated by toInt; marginUse 0.25 gives 1/0.25 = 4, so "4x".
     */
    val leverageShort: String
        get() = "${(1 / marginUse).toInt()}x"

    val leverageLong: String
        get() {
            // Uses the same truncated ratio as leverageShort, for example "4x (1:4)".
            return "${(1 / marginUse).toInt()}x (1:${(1 / marginUse).toInt()})"
        }

    val description: String
        get() = memo.takeIf { it != "NULL" }.orEmpty()

    val tcWidgetSymbolTicker: String?
        get() = tcWidgetsSymbol?.let { it.split(":").firstOrNull().orEmpty() }
    val tcWidgetsSymbolExchange: String?
        get() = tcWidgetsSymbol?.let { it.split(":").lastOrNull().orEmpty() }


    companion object {
        const val STATUS_ALLOWED = "ALLOWED"
        const val STATUS_DISABLED = "DISABLED"
        const val STATUS_CLOSE_ONLY = "CLOSE_ONLY"
        const val STATUS_BREAK = "TRADING_BREAK"
        const val STATUS_CLOSED = "MARKET_CLOSE"
    }
}
