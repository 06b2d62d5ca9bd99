/*
 * Holds one trading instrument as decoded from a network payload, with keys mapped for Gson and
 * kotlinx.serialization and, for the lot amount, also Moshi. Every constructor parameter has a
 * default, so a payload missing a key still builds an object with an empty string, zero or false.
 * The distance step is derived lazily from the pip size, and the companion holds the recognised
 * status strings.
 */
package com.brilaria.core.network.model.instrument

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Nullable strings still default to an empty string, so null appears only when the payload sends
 * it explicitly. The Kotlin property lotAmount is read from the mtLotAmount key under both Gson
 * and Moshi.
 */
@Serializable
data class InstrumentResponse(
    @SerializedName("t") val type: String? = "",
    @SerializedName("rid") val rid: String? = "",
    @SerializedName("instrumentType") val instrumentType: String = "",
    @SerializedName("instrumentSubType") val instrumentSubType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("ccy1") val ccy1: String? = "",
    @SerializedName("ccy2") val ccy2: String? = "",
    @SerializedName("marginUse") val marginUse: Double = 0.0,
    @SerializedName("pip") val pip: Double = 0.0,
    @SerializedName("scale") val scale: Int = 0,
    @SerializedName("step") val step: Double = 0.0,
    @SerializedName("status") val status: String? = "",
    @SerializedName("openTime") val openTime: Long = 0,
    @SerializedName("closeTime") val closeTime: Long = 0,
    @SerializedName("weekend") val weekend: Boolean = false,
    @SerializedName("subscribed") val subscribed: Boolean = false,
    @SerializedName("tradingOpenDayOfWeek") val tradingOpenDayOfWeek: Int = 0,
    @SerializedName("tradingOpenTime") val tradingOpenTime: Long = 0,
    @SerializedName("tradingCloseDayOfWeek") val tradingCloseDayOfWeek: Int = 0,
    @SerializedName("tradingCloseTime") val tradingCloseTime: Long = 0,
    @SerializedName("minTradeAmount") val minTradeAmount: Double = 0.0,
    @SerializedName("maxTradeAmount") val maxTradeAmount: Double = 0.0,
    @SerializedName("underlyingAmount") val underlyingAmount: Double = 0.0,
    @SerializedName("lotNameShort") val lotNameShort: String? = "",
    @SerializedName("lotName") val lotName: String? = "",
    @SerializedName("rolloverLong") val rolloverLong: Double = 0.0,
    @SerializedName("rolloverShort") val rolloverShort: Double = 0.0,
    @SerializedName("lastAsk") val lastAsk: Double = 0.0,
    @SerializedName("lastBid") val lastBid: Double = 0.0,
    @SerializedName("customLeverageAllowed") val customLeverageAllowed: Boolean = false,
    @SerializedName("mtLotAmount") @Json(name = "mtLotAmount") val lotAmount: Double = 0.0,
    @SerializedName("memo") val memo: String? = "",
    @SerializedName("tcWidgetsSymbol") val tcWidgetsSymbol: String? = "",
    @SerializedName("tcTechViewsSymbol") val tcTechViewsSymbol: String? = "",
    @SerializedName("mb1") val mb1: String? = "",
    @SerializedName("mb2") val mb2: String? = "",
) {
    // Falls back to the pip size while no step has been set
    @Transient
    var distanceStep: BigDecimal = BigDecimal.ZERO
        get() {
            // Being @Transient, the field is never decoded and starts at zero. The check uses
            // BigDecimal equals, which also compares scale, so only an exact BigDecimal.ZERO
            // triggers the fallback. With pip 0.0001 the first read stores 0.0001. With pip 0.0 it
            // stores 0.0, whose scale of 1 no longer matches ZERO.
            if (field == BigDecimal.ZERO) field =
                BigDecimal.valueOf(pip)
            return field
        }

    // Recognised status values. The status field is a plain nullable String, so nothing here
    // rejects other values.
    companion object {
        const val STATUS_ALLOWED = "ALLOWED"
        const val STATUS_CLOSE_ONLY = "CLOSE_ONLY"
        const val STATUS_CLOSED = "MARKET_CLOSE"
        const val STATUS_BREAK = "TRADING_BREAK"
    }
}
