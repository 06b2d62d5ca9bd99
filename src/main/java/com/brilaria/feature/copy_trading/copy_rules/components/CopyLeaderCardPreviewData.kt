package com.brilaria.feature.copy_trading.copy_rules.components

import com.brilaria.core.domain.copy_rules.model.CopyRuleLeaderInfo
import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem

/** Sample copy rule for the CopyLeaderCard previews. */
internal val LeaderPreview = CopyRuleListItem(
    id = 1,
    name = "Copy rule",
    profit = 120.5,
    equity = 1120.5,
    balance = 1000.0,
    profitFormatted = "$ 120.50",
    equityFormatted = "$ 1,120.50",
    balanceFormatted = "$ 1,000.00",
    currency = "USD",
    isDeleted = false,
    followerAccountId = 123456,
    followerTrId = 654321,
    leader = CopyRuleLeaderInfo(
        id = 1,
        accountId = 1001,
        name = "Leader",
        avatar = null,
        countryCode = "CY",
        gain = 12.0,
        risk = 3,
        isArchived = false,
        isPublic = true,
    ),
)

/** The same sample with texts long enough to wrap, for the long text preview. */
internal val LeaderWithLongTextPreview = LeaderPreview.copy(
    name = "A copy rule with a rather long name that does not fit on one line",
    leader = LeaderPreview.leader.copy(name = "A leader with a very long display name indeed"),
)
