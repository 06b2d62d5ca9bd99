/*
 * Moshi model for a transfer list response; the JSON "items" key fills transfers, alongside
 * totalItems.
 */
package com.brilaria.core.network.model.transaction_history.transfers

import com.squareup.moshi.Json

data class TransferResponse(
    @Json(name = "items") val transfers: List<TransferData>,
    @Json(name = "totalItems") val totalItems: Int,
)
