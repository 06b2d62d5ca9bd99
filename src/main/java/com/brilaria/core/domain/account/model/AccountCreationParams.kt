/*
 * Holds the values used to create an account: type, demo flag, client, currency, leverage and an
 * optional swap. equals, hashCode and toString are written out by hand over all six properties,
 * and swap is the only one allowed to be null.
 */
package com.brilaria.core.domain.account.model

/**
 * 用于账户创建的实体类
 */
data class AccountCreationParams(
    val type: String, 
    val isDemoAccount: Boolean, 
    val client: String, 
    val currency: String, 
    val leverage: String, 
    val swap: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountCreationParams) return false

        if (type != other.type) return false
        if (isDemoAccount != other.isDemoAccount) return false
        if (client != other.client) return false
        if (currency != other.currency) return false
        if (leverage != other.leverage) return false
        if (swap != other.swap) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field, so field order matters; with type
     * "a" (hash 97) and isDemoAccount true (hash 1231), result becomes 31*97+1231 = 4238 after two
     * steps. A null swap adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + isDemoAccount.hashCode()
        result = 31 * result + client.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + leverage.hashCode()
        result = 31 * result + (swap?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints a missing swap as the text null.
     */
    override fun toString(): String {
        return "AccountCreationParams(" +
                "type=$type, " +
                "isDemoAccount=$isDemoAccount, " +
                "client=$client, " +
                "currency=$currency, " +
                "leverage=$leverage, " +
                "swap=$swap" +
                ")"
    }
}
