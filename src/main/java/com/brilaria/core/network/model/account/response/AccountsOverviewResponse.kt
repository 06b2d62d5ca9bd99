/*
 * Holds one trading account's summary as parsed from a JSON response, with nested trade server and
 * leverage objects. Each @SerializedName maps a snake_case JSON key to its Kotlin property when
 * Gson parses it, such as user_account_id to accNumber.
 */
package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both server and trade_server parse into TradeServerResponse. Only name, partnerProgramAlias,
 * affid and swapMode are nullable. No property has a default, so kotlinx.serialization needs every
 * key present. The var properties, id and everything from partnerProgramAlias on, can be changed
 * after parsing. As a data class, equality and copy() cover all listed properties.
 */
@Serializable
data class AccountsOverviewResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("user_account_id")
    val accNumber: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("insert_date")
    val insertDate: String,
    @SerializedName("is_cent")
    val isCent: Boolean,
    @SerializedName("trade_server")
    val tradeServer: TradeServerResponse,
    @SerializedName("leverage")
    val leverage: LeverageResponse,
    @SerializedName("archivable")
    val archivable: Boolean,
    @SerializedName("unarchivable")
    val unarchivable: Boolean,
    @SerializedName("archived")
    val archived: Boolean,
    @SerializedName("is_favourite")
    val isFavourite: Boolean,
    @SerializedName("is_share4you_leader")
    val isShare4YouLeader: Boolean,
    @SerializedName("is_share4you_follower")
    val isShare4YouFollower: Boolean,
    @SerializedName("server_type")
    val serverType: String,
    @SerializedName("server")
    val server: TradeServerResponse,
    @SerializedName("section")
    val section: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("group")
    val group: String,
    @SerializedName("on_marketplace")
    val onMarketplace: Boolean,
    @SerializedName("partner_program_alias")
    var partnerProgramAlias: String?,
    @SerializedName("affid")
    var affid: String?,
    @SerializedName("welcome_bonus_account")
    var welcomeBonusAccount: Boolean,
    @SerializedName("swap_mode")
    var swapMode: String?,
    @SerializedName("under_quarantine")
    var underQuarantine: Boolean,
    @SerializedName("is_old_local_depositor_client")
    var isOldLocalDepositorClient: Boolean,
    @SerializedName("is_local_depositor")
    var isLocalDepositor: Boolean,
    @SerializedName("is_allowed_to_deposit")
    var isAllowedToDeposit: Boolean,
    @SerializedName("is_allowed_to_withdraw")
    var isAllowedToWithdraw: Boolean
)
