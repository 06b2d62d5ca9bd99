package com.brilaria.core.domain.user.model

import com.brilaria.core.domain.account.model.Account

/**
 * A trading account with what the account list shows about it.
 */
data class AccountData(
    val account: Account,
    val clientType: String,
    val isFavourite: Boolean,
    val isShare4YouLeader: Boolean,
    val isPartner: Boolean,
)
