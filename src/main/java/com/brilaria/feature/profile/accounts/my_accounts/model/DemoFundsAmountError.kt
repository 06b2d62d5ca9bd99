/*
 * An exception holding a text key and an optional maximum amount; equality compares only the key
 * and ignores maxAmount.
 */
package com.brilaria.feature.profile.accounts.my_accounts.model

class DemoFundsAmountError(
    val textKey: String,
    val maxAmount: Int? = null,
) : Exception() {

    override fun equals(other: Any?): Boolean = other is DemoFundsAmountError && textKey == other.textKey

    override fun hashCode(): Int = javaClass.hashCode()
}
