/*
 * Moshi model for one transfer, mapping snake_case JSON keys onto fields; sender and recipient
 * share the Participant shape, and createdAt is kept as a raw Long.
 */
package com.brilaria.core.network.model.transaction_history.transfers

import com.squareup.moshi.Json
import com.brilaria.core.network.model.transaction_history.TransactionTypeData

data class TransferData(
    @Json(name = "external_id") val externalId: Int,
    @Json(name = "status") val status: String,
    @Json(name = "type") val type: TransactionTypeData,
    @Json(name = "created_at") val createdAt: Long,
    @Json(name = "sender") val sender: Participant,
    @Json(name = "recipient") val recipient: Participant,
)
