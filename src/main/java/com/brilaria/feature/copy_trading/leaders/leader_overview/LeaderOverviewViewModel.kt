/*
 * Loads one leader, chosen by the "leaderIdArg" saved-state argument, and holds it as a
 * LeaderOverviewState for the overview screen. The load starts once, from init, on viewModelScope.
 * Only the success branch updates state: it fills the leader fields and clears loading. Tab
 * changes and tab analytics both take a tab index. onTabSelected looks the index up in state.tabs,
 * while logEvent looks it up in LeaderTab.entries, so the two only match while tabs keeps its
 * default of every entry in declaration order.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.common.view_model.setState
import com.brilaria.core.domain.leaders.GetLeaderUseCase
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.util.extension.toFlagEmoji
import com.brilaria.designsystem.localization.composable.stringResource

import javax.inject.Inject

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LeaderOverviewViewModel @Inject constructor(
    getLeaderUseCase: GetLeaderUseCase,
    savedStateHandle: SavedStateHandle,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor
) : StatefulViewModel<LeaderOverviewViewModel.LeaderOverviewState>(LeaderOverviewState()) {

    /**
     * Read once at construction; checkNotNull throws IllegalStateException if the argument is
     * absent, so the ViewModel cannot be created without it.
     */
    val leaderId: Int = checkNotNull(savedStateHandle.get<Int>("leaderIdArg"))

    init {
        viewModelScope.launch {
            // Only onSuccess is passed here, so this block writes nothing else into state, and
            // loading stays at its default of true unless the load succeeds.
            getLeaderUseCase(leaderId).fold(
                onSuccess = { leader ->
                    setState(
                        state.copy(
                            loading = false,
                            leaderIdForCopyRule = leader.id,
                            leaderUserAccountId = leader.userAccountId,
                            avatarUrl = leader.avatarUrl,
                            averageRating = leader.averageRating,
                            leaderName = leader.displayName.orEmpty(),
                            flagEmoji = leader.countryCode?.toFlagEmoji().orEmpty(),
                            tradingMethod = leader.tradingMethod.orEmpty(),
                            subtitle = leader.getHeaderSubtitle()
                        )
                    )
                }
            )
        }
    }

    // Shows "#name" when set, nothing for hidden accounts, otherwise the account id.
    private fun Leader.getHeaderSubtitle(): String? {
        // name takes priority over the hidden flag: name "abc" gives "#abc" even for a hidden
        // account; with no name, a hidden account gives null and a visible one gives accountId as
        // text, e.g. "12345".
        return when {
            name != null -> "#$name"
            isUserAccountHidden -> null
            else -> accountId.toString()
        }
    }

    /**
     * The defaults are the state shown before the leader loads; subtitle starts as "" and may
     * later become null for hidden accounts.
     */
    data class LeaderOverviewState(
        val loading: Boolean = true,
        val leaderIdForCopyRule: Int = 0,
        val leaderUserAccountId: Int = 0,
        val avatarUrl: String? = null,
        val averageRating: Float = 1.0F,
        val leaderName: String = "",
        val flagEmoji: String = "",
        val isFavourite: Boolean = false,
        val tradingMethod: String = "",
        val subtitle: String? = "",
        val tabs: List<LeaderTab> = LeaderTab.entries,
        val selectedTab: LeaderTab = LeaderTab.OVERVIEW
    )

    enum class LeaderTab {
        OVERVIEW,
        TRADES,
        REVIEWS,
        ACTIVE_ACCOUNTS,
        ARCHIVED_ACCOUNTS,
        SIMILAR_LEADERS;

        val text: String
            @Composable get() = when (this) {
                OVERVIEW -> stringResource("leader_tab_overview")
                TRADES -> stringResource("leader_tab_trades")
                REVIEWS -> stringResource("leader_tab_reviews")
                ACTIVE_ACCOUNTS -> stringResource("leader_tab_active_accounts")
                ARCHIVED_ACCOUNTS -> stringResource("leader_tab_archived_accounts")
                SIMILAR_LEADERS -> stringResource("leader_tab_similar_leaders")
            }
    }


    /**
     * An index outside 0 until tabs.size throws IndexOutOfBoundsException.
     */
    fun onTabSelected(index: Int) {
        setState(state.copy(selectedTab = state.tabs[index]))
    }

    fun logEvent(index: Int) {
        // Indexes LeaderTab.entries, not state.tabs, so it stays tied to declaration order, e.g.
        // index 2 always logs REVIEWS.
        when (LeaderTab.entries[index]) {
            LeaderTab.OVERVIEW -> copyTradingAnalytics.onViewLeaderOverview()
            LeaderTab.TRADES -> copyTradingAnalytics.onViewLeaderTrades()
            LeaderTab.REVIEWS -> copyTradingAnalytics.onViewLeaderReview()
            LeaderTab.ACTIVE_ACCOUNTS -> copyTradingAnalytics.onViewLeaderActiveAccounts()
            LeaderTab.ARCHIVED_ACCOUNTS -> copyTradingAnalytics.onViewLeaderArchivedAccounts()
            LeaderTab.SIMILAR_LEADERS -> copyTradingAnalytics.onViewSimilarLeaders()
        }
    }

}
