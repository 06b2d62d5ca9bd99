/*
 * Holds one account record as read from a JSON response, with balances, equity, server, leverage,
 * lot and restriction details. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves its property null rather than failing. Nested values use the
 * ConvertedBalance, ConvertedEquity, Follower and Restrictions types.
 */
package com.brilaria.core.network.model.applicable_account

import com.google.gson.annotations.SerializedName
import com.brilaria.core.network.model.copyrules.ConvertedBalance
import com.brilaria.core.network.model.copyrules.ConvertedEquity
import com.brilaria.core.network.model.copyrules.Follower
import kotlinx.serialization.Serializable

@Serializable
data class ApplicableAccountEntity(
    @SerializedName("accountId")
    val accountId: Int? = null,
    @SerializedName("accountIdHidden")
    val accountIdHidden: Boolean? = null,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("convertedBalance")
    val convertedBalance: ConvertedBalance? = null,
    @SerializedName("convertedEquity")
    val convertedEquity: ConvertedEquity? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("equity")
    val equity: Double? = null,
    @SerializedName("follower")
    val follower: Follower? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isValidCommissionAccount")
    val isValidCommissionAccount: Boolean? = null,
    @SerializedName("leader")
    val leader: Int? = null,
    @SerializedName("leverage")
    val leverage: Int? = null,
    @SerializedName("minLot")
    val minLot: Double? = null,
    @SerializedName("mul")
    val mul: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("restrictions")
    val restrictions: Restrictions? = null,
    @SerializedName("serverId")
    val serverId: Int? = null,
    @SerializedName("serverName")
    val serverName: String? = null,
    @SerializedName("serverReplicaName")
    val serverReplicaName: String? = null,
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("serviceTypeDisplay")
    val serviceTypeDisplay: String? = null
)
