package com.brilaria.core.domain.account.model

/**
 * One account of the user as the account overview lists it.
 */
data class AccountsOverview(
    val id: String,
    val accNumber: String,
    val name: String,
    val currency: String,
    val insertDate: String,
    val isCent: Boolean,
    val leverage: Leverage,
    val archivable: Boolean,
    val unarchivable: Boolean,
    val archived: Boolean,
    val isFavourite: Boolean,
    val isShare4YouLeader: Boolean,
    val isShare4YouFollower: Boolean,
    val serverType: String,
    val server: TradeServer,
    val section: String,
    val type: Int,
    val group: String,
    val partnerProgramAlias: String?,
    val swapMode: String?,
)
