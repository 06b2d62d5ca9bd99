/*
 * Represents one list row: either a real LeaderOtherAccount or a shimmer placeholder told apart by
 * its integer id.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components.model

import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount

sealed class LeaderOtherAccountUiModel {

    data class OtherAccount(val data: LeaderOtherAccount) : LeaderOtherAccountUiModel()

    data class ShimmerPlaceholder(val id: Int) : LeaderOtherAccountUiModel()

}
