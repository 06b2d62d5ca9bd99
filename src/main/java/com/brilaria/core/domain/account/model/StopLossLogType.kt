/*
 * Two stop-loss log types: account overview and my accounts.
 */
package com.brilaria.core.domain.account.model

enum class StopLossLogType {
    ACCOUNT_OVERVIEW,
    MY_ACCOUNTS
}
