/*
 * Backs a screen that lists copy-trading leaders, with search, a filter chip, an all-or-watched
 * switch, paging, follow and unfollow actions and a stored investment amount and period. Every
 * public method writes into one state flow, and the screen reads that flow back. While subscribed,
 * changes to the query, filter or type restart loading. A reload puts placeholder rows in the
 * list, resets the paginator and fetches the first page. Each page that arrives is appended and
 * may set the end-of-list flag that loadMore checks. Follow results change one row's flag and emit
 * a snackbar, and scroll requests go out on a separate action flow.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.leaders.FollowLeaderUseCase
import com.brilaria.core.domain.leaders.GetInvestmentInputUseCase
import com.brilaria.core.domain.leaders.GetLeadersFilterTypeFlowUseCase
import com.brilaria.core.domain.leaders.GetLeadersUseCase
import com.brilaria.core.domain.leaders.Params
import com.brilaria.core.domain.leaders.SetInvestmentInputUseCase
import com.brilaria.core.domain.leaders.UnFollowLeaderUseCase
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LeadersBaseListViewModel @Inject constructor(
    getLeadersUseCase: GetLeadersUseCase,
    private val followLeaderUseCase: FollowLeaderUseCase,
    private val unFollowLeaderUseCase: UnFollowLeaderUseCase,
    private val setInvestmentInputUseCase: SetInvestmentInputUseCase,
    private val getInvestmentInputUseCase: GetInvestmentInputUseCase,
    private val getLeadersFilterTypeFlow: GetLeadersFilterTypeFlowUseCase,
    private val localization: Localization,
) : ViewModel() {

    /**
     * There is no replay, so an action emitted while nothing is collecting is not delivered.
     */
    private val _uiActions: MutableSharedFlow<UiAction> = MutableSharedFlow()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    /**
     * This is the single state that all methods change through update; the paginator callbacks
     * also read the query and type from it when they build each request.
     */
    internal val _uiState: MutableStateFlow<LeadersBaseListState> = MutableStateFlow(LeadersBaseListState())
    val uiState: StateFlow<LeadersBaseListState> = _uiState.asStateFlow()

    private val _snackbarSharedFlow = MutableSharedFlow<ForexSnackbarVisuals>()
    val snackbarSharedFlow: SharedFlow<ForexSnackbarVisuals> = _snackbarSharedFlow

    /**
     * The request lambda reads the query and type from state at call time, so a reload picks up
     * the latest values. The key-advancing lambda adds 20 to the current key, or wraps to 0 once
     * the key reaches totalCount. With totalCount 45 the keys run 0, 20, 40, 60, then 0.
     */
    private val paginator = Paginator<Int, Leader, Meta>(
        0,
        { paginationState ->
            _uiState.update { it.copy(appendLoading = paginationState.isAppendLoading) }
        },
        { key ->
            getLeadersUseCase(Params(_uiState.value.searchQuery, key, _uiState.value.typeParam))
        },
        { currentKey, meta ->
            if (currentKey >= meta.totalCount) 0 else currentKey + 20
        },
        {},
        { leaders, meta ->
            _uiState.update { state ->
                val leadersList = state.leaders.filterNot { it.isShimmerPlaceholder } + leaders
                // Runs inside the update lambda, so it is set on every attempt. Placeholders are
                // dropped before the new page is appended, so only real leaders are counted. With
                // totalCount 45, pages of 20, 20 and 5 make 45 and end paging; equality is
                // required, not >=. An empty page also ends paging.
                endReached = leadersList.size == meta.totalCount || leaders.isEmpty()
                // The empty-favourites view is shown only in watched mode with no real leaders
                // left.
                state.copy(
                    showEmptyFavouriteState = state.typeParam.isWatched && leadersList.isEmpty(),
                    totalCount = meta.totalCount,
                    leaders = leadersList,
                )
            }
        },
    )
    /**
     * Written by the paginator's success callback and read by loadMore to stop further page
     * requests.
     */
    private var endReached = false
    /**
     * Holds the single active filter subscription, so a new subscribe can cancel the old one.
     */
    private var leadersByFilterJob: Job? = null

    init {
        viewModelScope.launch {
            // Each emitted filter is turned into a chip in state, and that change reaches the
            // combine in subscribeLeadersByFilter.
            getLeadersFilterTypeFlow().collect { filter ->
                _uiState.update { it.copy(appliedFilter = with(FilterChip) { filter.toUiModel() }) }
            }
        }
    }

    fun subscribeLeadersByFilter() {
        // Cancelling first keeps two collectors from each triggering a reload on the same change.
        leadersByFilterJob?.cancel()
        leadersByFilterJob = viewModelScope.launch {
            combine(
                _uiState.map { it.searchQuery }
                    .distinctUntilChanged()
                    .debounce { query: String ->
                        if (query.isNotEmpty()) {
                            // Typing waits 500 ms for the user to pause, so each keystroke does
                            // not send its own request.
                            500L
                        } else {
                            // An empty query, as after a clear, reloads at once.
                            0L
                        }
                    },
                _uiState.map { it.appliedFilter }.distinctUntilChanged(),
                _uiState.map { it.typeParam }.distinctUntilChanged(),
            ) { _, _, _ -> }
                // Skip the initial combined emission so only later changes trigger a reload
                .drop(1)
                .collect {
                    // Any change to query, filter or type restarts the list from the first page.
                    getLeaders()
                }
        }
    }

    fun unsubscribeLeadersByFilter() {
        leadersByFilterJob?.cancel()
    }

    fun loadMore() {
        // Once the last page has arrived, no coroutine is launched.
        if (endReached) return
        viewModelScope.launch {
            // Placeholder rows count as non-empty, so this check passes while the shimmer list is
            // showing.
            if (_uiState.value.leaders.isNotEmpty()) {
                paginator.loadNextItems()
            }
        }
    }

    fun showOnlyFavourites() {
        // Clears the search before switching type, so the watched or full list is not narrowed by
        // an old query.
        onFiltersCancel()
        _uiState.update { it.copy(typeParam = Params.LeaderType.WATCHED) }
    }

    fun showAll() {
        onFiltersCancel()
        _uiState.update { it.copy(typeParam = Params.LeaderType.ALL) }
    }

    fun onSearchQuery(query: String) {
        // The search field stays expanded only while the query has text.
        _uiState.update { it.copy(searchQuery = query, expandSearch = query.isNotEmpty()) }
    }

    fun onSearchQueryClear() {
        onSearchQuery("")
    }

    fun refresh() {
        // Reloads the list and, in parallel, reads the stored investment input. A null result
        // leaves the current amount and period unchanged.
        getLeaders()
        viewModelScope.launch {
            getInvestmentInputUseCase(Unit).fold(
                onSuccess = { investment ->
                    if (investment != null) {
                        _uiState.update { state ->
                            state.copy(
                                investmentAmount = investment.investmentAmount.toString(),
                                investmentPeriod = with(InvestmentPeriod) { investment.investmentMonthCount.toInvestmentPeriodEnum() }!!
                            )
                        }
                    }
                }
            )
        }
    }

    fun onFollow(accountId: Int) {
        viewModelScope.launch {
            // The row's following flag changes only after the server call succeeds. Only the
            // success branch is given, so a failure leaves state untouched.
            followLeaderUseCase(accountId).fold(
                onSuccess = {
                    updateIsFollowing(accountId, true)
                }
            )
        }
    }

    fun onUnfollow(accountId: Int) {
        viewModelScope.launch {
            unFollowLeaderUseCase(accountId).fold(
                onSuccess = {
                    updateIsFollowing(accountId, false)
                    if (_uiState.value.typeParam.isWatched) {
                        // In watched mode an unfollowed leader no longer belongs in the list, so
                        // it is removed right away.
                        removeFromList(accountId)
                    }
                }
            )
        }
    }

    fun onLeaderInvestmentEntered(investment: Int, investmentPeriod: InvestmentPeriod) {
        viewModelScope.launch {
            setInvestmentInputUseCase(
                InvestmentData(
                    investment,
                    with(InvestmentPeriod) { investmentPeriod.toLengthInMonths() },
                )
            )
            // refresh launches its own coroutine and is not awaited. The period from the argument
            // is therefore set at once, and the stored value read back later by refresh may
            // replace it.
            refresh()
            setInvestmentPeriodText(investmentPeriod)
        }
    }

    private fun updateIsFollowing(accountId: Int, isFollowing: Boolean) {
        // Rebuilds the list, changing only rows whose userAccountId matches. A missing id leaves
        // the list as it was but still shows the snackbar.
        _uiState.update { state ->
            state.copy(leaders = _uiState.value.leaders.map { leader ->
                if (leader.userAccountId == accountId) leader.copy(following = isFollowing)
                else leader
            })
        }
        // The snackbar text follows the new flag, not the earlier one.
        showSnackbarOnIsFollowChanged(isFollowing)
    }

    fun onFiltersCancel() {
        _uiState.update { it.copy(searchQuery = "", expandSearch = false) }
    }

    private fun removeFromList(accountId: Int) {
        _uiState.update { state ->
            val newList = _uiState.value.leaders.filter { it.userAccountId != accountId }
            state.copy(
                showEmptyFavouriteState = state.typeParam.isWatched && newList.isEmpty(),
                totalCount = newList.size,
                leaders = newList,
            )
        }
    }

    internal fun getLeaders() {
        viewModelScope.launch {
            // Putting placeholders in first shows the shimmer. The success callback filters them
            // out, so the first real page replaces them instead of being added after them.
            _uiState.update { state ->
                state.copy(
                    totalCount = 0,
                    showEmptyFavouriteState = false,
                    leaders = placeholderList()
                )
            }
            // Reset comes before load, so the first request starts again from key 0.
            paginator.reset()
            paginator.loadNextItems()
        }
    }

    private fun showSnackbarOnIsFollowChanged(isFollowed: Boolean) {
        viewModelScope.launch {
            val snackbarVisuals: ForexSnackbarVisuals
            // The followed or unfollowed message and icon are chosen from the flag.
            if (isFollowed) {
                snackbarVisuals = ForexSnackbarVisuals.GenericVisuals(
                    message = localization.get("leader_followed_toast_message").asUiText,
                    iconType = ForexSnackbarVisuals.IconType.FOLLOWED
                )
            } else {
                snackbarVisuals = ForexSnackbarVisuals.GenericVisuals(
                    message = localization.get("leader_unfollowed_toast_message")
                        .asUiText,
                    iconType = ForexSnackbarVisuals.IconType.UNFOLLOWED
                )
            }
            _snackbarSharedFlow.emit(snackbarVisuals)
        }

    }

    fun scrollToTop() {
        viewModelScope.launch {
            // Sent as a one-off action rather than as state, so a scroll is not repeated when the
            // state is collected again.
            _uiActions.emit(UiAction.ScrollToTop)
        }
    }

    private fun setInvestmentPeriodText(investmentPeriod: InvestmentPeriod) {
        _uiState.update {
            it.copy(investmentPeriod = investmentPeriod)
        }
    }

    /**
     * The default state starts with placeholder rows, the TopPerforming chip and ALL type, so the
     * first frame shows a shimmer before any data arrives.
     */
    data class LeadersBaseListState(
        val searchQuery: String = "",
        val appliedFilter: FilterChip? = FilterChip.TopPerforming,
        val typeParam: Params.LeaderType = Params.LeaderType.ALL,
        val expandSearch: Boolean = false,
        val showEmptyFavouriteState: Boolean = false,
        val appendLoading: Boolean = false,
        val totalCount: Int = 0,
        val leaders: List<Leader> = placeholderList(),
        val investmentAmount: String = "",
        val investmentPeriod: InvestmentPeriod? = null,
    )

    sealed class UiAction {
        object ScrollToTop : UiAction()
    }

    companion object {
        const val LOAD_MORE_THRESHOLD = 8
        const val PLACEHOLDER_COUNT = 10

        fun placeholderList(): List<Leader> {
            // Builds PLACEHOLDER_COUNT rows and passes each one its index.
            return List(PLACEHOLDER_COUNT) { index ->
                Leader.emptyPlaceholderLeader(index)
            }
        }
    }
}
