package com.brilaria.core.domain.balance.model

/**
 * Demo funds to add to a demo account; [money] as the user typed it.
 */
data class AddDemoMoneyParams(
    val money: String,
    val accountId: String,
)
