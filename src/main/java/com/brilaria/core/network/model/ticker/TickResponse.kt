/*
 * Describes one price tick for an instrument, using short JSON keys that are declared once and
 * shared by the Moshi and kotlinx.serialization annotations.
 */
package com.brilaria.core.network.model.ticker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When their keys are absent, bid, ask and rate fall back to 0.0, but an explicit JSON null still
 * gives null; scale and created have no default, so both keys must be present.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class TickResponse(
    @SerialName("t")
    @Json(name = "t")
    val type: String?,
    @SerialName(PARAM_INSTRUMENT)
    @Json(name = PARAM_INSTRUMENT)
    val instrumentName: String?,
    @SerialName(PARAM_BID)
    @Json(name = PARAM_BID)
    val bid: Double? = 0.0,
    @SerialName(PARAM_ASK)
    @Json(name = PARAM_ASK)
    val ask: Double? = 0.0,
    @SerialName(PARAM_RATE)
    @Json(name = PARAM_RATE)
    val rate: Double? = 0.0,
    @SerialName(PARAM_SCALE)
    @Json(name = PARAM_SCALE)
    val scale: Double,
    @SerialName(PARAM_TIMESTAMP)
    @Json(name = PARAM_TIMESTAMP)
    val created: Long,
) {
    /**
     * Both annotation sets on a property read the same constant, so the Moshi key and the kotlinx
     * key cannot drift apart.
     */
    companion object {
        private const val PARAM_INSTRUMENT = "i"
        private const val PARAM_BID = "b"
        private const val PARAM_ASK = "a"
        private const val PARAM_RATE = "r"
        private const val PARAM_TIMESTAMP = "ts"
        private const val PARAM_SCALE = "s"
    }
}
