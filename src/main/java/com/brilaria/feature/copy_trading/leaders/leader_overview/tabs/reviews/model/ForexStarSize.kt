package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model

/** Size of the rating stars: each picks its own star drawable. */
enum class ForexStarSize {
    Small,
    Medium,
    Large,
}
