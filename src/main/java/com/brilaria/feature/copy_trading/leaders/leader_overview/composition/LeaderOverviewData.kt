package com.brilaria.feature.copy_trading.leaders.leader_overview.composition

/**
 * What every leader overview tab reads from LocalLeaderOverviewComposition: the id of the leader
 * on show.
 */
data class LeaderOverviewData(val leaderId: Int)
