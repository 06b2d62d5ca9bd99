/*
 * Describes one account record as an immutable data class that both Gson and kotlinx.serialization
 * can decode from JSON.
 */
package com.brilaria.core.network.model.leader_other_accounts

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks any key still
 * decodes and leaves that property null. Each SerializedName value equals its property name, so
 * Gson and kotlinx.serialization read the same keys.
 */
@Serializable data class LeaderOtherAccount(
@SerializedName("accountId") val accountId : Int? = null,
@SerializedName("accountIdHidden") val accountIdHidden : Boolean? = null,
@SerializedName("activeFollowersCount") val activeFollowersCount : Int? = null,
@SerializedName("age") val age : Int? = null,
@SerializedName("copyFeeSettings") val copyFeeSettings : CopyFeeSettings? = null,
@SerializedName("enableMixedFeeMode") val enableMixedFeeMode : Boolean? = null,
@SerializedName("gain") val gain : Double? = null,
@SerializedName("gainChart") val gainChart : GainChart? = null,
@SerializedName("id") val id : Int? = null,
@SerializedName("isArchived") val isArchived : Boolean? = null,
@SerializedName("maxActiveFollowersCount") val maxActiveFollowersCount : Int? = null,
@SerializedName("maxGain") val maxGain : Double? = null,
@SerializedName("mpFollowers") val mpFollowers : Boolean? = null,
@SerializedName("profile") val profile : Profile? = null,
@SerializedName("serverName") val serverName : String? = null
)
