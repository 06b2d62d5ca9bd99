/*
 * Builds a domain Account from an account response, either singly or for a whole list.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.network.model.account.response.AccountResponse

/**
 * Missing text fields become empty strings. type, currency, the flags and the currency symbol are
 * passed through unchanged. Nested objects are mapped only when present and otherwise stay null.
 */
fun AccountResponse.toModel(): Account =
    Account(
        id = this.id ?: "",
        name = this.name ?: "",
        userAccountId = this.userAccountId ?: "",
        type = this.type,
        shareStatus = this.shareStatus ?: "",
        currency = this.currency,
        group = this.group ?: "",
        insertDate = this.insertDate ?: "",
        isFxPro = this.isFxPro,
        tradeAccount = tradeAccount?.toModel(),
        mLeverage = mLeverage?.toModel(),
        mTradeServer = mTradeServer?.toModel(),
        mIsCent = this.mIsCent,
        mIsSwapFree = this.mIsSwapFree,
        mCurrencySymbol = this.mCurrencySymbol,
        serverType = this.serverType ?: "",
    )

/**
 * Keeps the input order and produces one Account for each response.
 */
fun List<AccountResponse>.toModel(): List<Account> = this.map { it.toModel() }
