/*
 * Holds one session payload as an immutable value: the signed-in username, the tokens and
 * marketplace session it issues, the user's accounts and trade servers with the active account,
 * and the user's profile, plus two optional extras.
 */
package com.brilaria.core.network.model.session

import com.google.gson.annotations.SerializedName
import com.brilaria.core.network.marketplace.model.MarketplaceSessionResponse
import com.brilaria.core.network.model.account.response.AccountResponse
import com.brilaria.core.network.model.account.response.TradeServerResponse
import com.brilaria.core.network.model.auth.response.MarketplaceTokenResponse
import com.brilaria.core.network.model.user.response.UserInfoResponse
import kotlinx.serialization.Serializable

/**
 * Carries both kotlinx and Gson annotations, and each SerializedName equals its property name, so
 * both libraries read the same JSON keys. Only the two nullable fields have defaults, so with
 * kotlinx serialization a payload may omit those keys and still decode.
 */
@Serializable
data class SessionResponse(
    @SerializedName("username") val username: String,
    @SerializedName("marketplaceToken") val marketplaceToken: MarketplaceTokenResponse,
    @SerializedName("traderroomToken") val traderroomToken: String,
    @SerializedName("marketplaceSession") val marketplaceSession: MarketplaceSessionResponse,
    @SerializedName("accounts") val accounts: List<AccountResponse>,
    @SerializedName("servers") val servers: List<TradeServerResponse>,
    @SerializedName("active") val active: AccountResponse,
    @SerializedName("user") val user: UserInfoResponse,
    @SerializedName("kycStatus") val kycStatus: String? = null,
    @SerializedName("tradingCentralToken") val tradingCentralToken: String? = null
)
