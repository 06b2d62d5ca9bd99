/*
 * Holds one account record as read from JSON: balance and equity with their converted forms,
 * currency, leverage, server and service details, restrictions and a nested leader object.
 */
package com.brilaria.core.network.model.leader_other_accounts

import com.squareup.moshi.Json
import com.brilaria.core.network.model.copyrules.ConvertedBalance
import com.brilaria.core.network.model.copyrules.ConvertedEquity
import kotlinx.serialization.Serializable

@Serializable
data class LeaderOtherAccountEntity(
    @Json(name = "accountId")
    val accountId: Int? = null,
    @Json(name = "accountIdHidden")
    val accountIdHidden: Boolean? = null,
    @Json(name = "balance")
    val balance: Double? = null,
    @Json(name = "convertedBalance")
    val convertedBalance: ConvertedBalance? = null,
    @Json(name = "convertedEquity")
    val convertedEquity: ConvertedEquity? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "equity")
    val equity: Double? = null,
    @Json(name = "follower")
    val follower: Int? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "isValidCommissionAccount")
    val isValidCommissionAccount: Boolean? = null,
    @Json(name = "leader")
    val leaderOtherAccount: LeaderOtherAccount? = null,
    @Json(name = "leverage")
    val leverage: Int? = null,
    @Json(name = "minLot")
    val minLot: Double? = null,
    @Json(name = "mul")
    val mul: Double? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "restrictions")
    val restrictions: Restrictions? = null,
    @Json(name = "serverId")
    val serverId: Int? = null,
    @Json(name = "serverName")
    val serverName: String? = null,
    @Json(name = "serverReplicaName")
    val serverReplicaName: String? = null,
    @Json(name = "serviceType")
    val serviceType: String? = null,
    @Json(name = "serviceTypeDisplay")
    val serviceTypeDisplay: String? = null
)
