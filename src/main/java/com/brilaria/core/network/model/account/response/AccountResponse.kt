package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A trading account of the user as the accounts endpoints return it.
 */
@Serializable
data class AccountResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("user_account_id") val userAccountId: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("share_status") val shareStatus: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("group") val group: String? = null,
    @SerializedName("insert_date") val insertDate: String? = null,
    @SerializedName("fx_pro") val isFxPro: Boolean = false,
    @SerializedName("trade_account") val tradeAccount: TradeAccountResponse? = null,
    @SerializedName("leverage") val mLeverage: LeverageResponse? = null,
    @SerializedName("trade_server") val mTradeServer: TradeServerResponse? = null,
    @SerializedName("is_cent") val mIsCent: Boolean = false,
    @SerializedName("is_swap_free") val mIsSwapFree: Boolean = false,
    @SerializedName("currency_symbol") val mCurrencySymbol: String? = null,
    @SerializedName("server_type") val serverType: String? = null
)
