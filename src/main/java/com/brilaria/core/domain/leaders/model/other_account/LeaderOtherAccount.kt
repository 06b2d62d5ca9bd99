package com.brilaria.core.domain.leaders.model.other_account

/**
 * Another account of a leader, as his accounts tab lists it.
 */
data class LeaderOtherAccount(
    val id: Int?,
    val accountId: Int?,
    val accountIdHidden: Boolean?,
    val name: String?,
    val serverName: String?,
    val gain: Double?,
    val maxGain: Double?,
    val activeFollowersCount: Int?,
    val maxActiveFollowersCount: Int?,
    val age: Int?,
    val isArchived: Boolean?,
)
