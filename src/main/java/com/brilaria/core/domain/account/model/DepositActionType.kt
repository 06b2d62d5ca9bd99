package com.brilaria.core.domain.account.model

/**
 * What a deposit does for the active account: demo funds in a currency, or a real deposit page.
 */
sealed interface DepositActionType {
    data class DemoDeposit(val currency: String) : DepositActionType
    data class RealDeposit(val url: String) : DepositActionType
}
