/*
 * Account block of the marketplace login answer: contact data, currency, equity and margin, open
 * orders, instruments and state.
 */
package com.brilaria.core.network.marketplace.model

import com.brilaria.core.network.model.account.response.AccountStateResponse
import com.brilaria.core.network.model.instrument.InstrumentResponse
import com.brilaria.core.network.model.order.OrderInfoResponse
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson uses it, and keys
 * missing from the JSON leave equity and margin at 0.0 and the rest null.
 * MarketplaceSessionResponse relies on this to default accountInfo to an empty instance.
 */
@Serializable
data class MarketplaceAccountInfoResponse(
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("equity") val equity: Double = 0.0,
    @SerializedName("margin") val margin: Double = 0.0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("open_orders") val openOrders: List<OrderInfoResponse>? = null,
    @SerializedName("instruments") val instruments: List<InstrumentResponse>? = null,
    @SerializedName("state") val state: AccountStateResponse? = null,
    @SerializedName("applicable_market_data_type") val applicableMarketDataType: String? = null
)
