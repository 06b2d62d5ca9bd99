package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components

/** Which statistic an other-account stats card shows. */
enum class CardType {
    GAIN,
    FOLLOWERS,
    ACCOUNT_AGE,
}
