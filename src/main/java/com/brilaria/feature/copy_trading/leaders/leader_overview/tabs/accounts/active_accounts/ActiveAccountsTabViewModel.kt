/*
 * Loads a leader's active accounts page by page through the paginator and publishes them as one
 * state flow for the tab. init stores the leader id, then resets the paginator, restores the
 * placeholder rows and requests the first page. loadMore requests further pages. Both return early
 * once endReached is set. Each success appends the mapped accounts, drops the placeholders and
 * records the total count. Each error keeps only the accounts already loaded.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.active_accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.leaders.GetOtherAccountsUseCase
import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components.model.LeaderOtherAccountUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ActiveAccountsTabViewModel @Inject constructor(
    private val getOtherAccountsUseCase: GetOtherAccountsUseCase,
    private val localization: Localization,
) : ViewModel() {

    /**
     * The list starts as ten shimmer placeholders with ids 0 to 9, so loading rows show before the
     * first response. The empty-state texts are filled from localization when the state flow is
     * created.
     */
    data class ActiveAccountsTabState(
        val totalCount: Int = 0,
        val appendLoading: Boolean = false,
        val activeAccountList: List<LeaderOtherAccountUiModel> =
            List(size = 10) { index -> LeaderOtherAccountUiModel.ShimmerPlaceholder(id = index) },
        val titleEmptyState: UiText = UiText.Empty,
        val descriptionEmptyState: UiText = UiText.Empty,
    )

    private var leaderId: Int? = null
    /**
     * Set only in onSuccess. Once true, init and loadMore issue no requests, and nothing in this
     * class sets it back to false.
     */
    private var endReached: Boolean = false

    private val _uiState = MutableStateFlow(
        ActiveAccountsTabState(
            titleEmptyState = localization["leader_active_accounts_empty_title"].getAsUiText(),
            descriptionEmptyState = localization["leader_active_accounts_empty_description"].getAsUiText(),
        )
    )
    val uiState: StateFlow<ActiveAccountsTabState> = _uiState.asStateFlow()

    /**
     * Keys start at 0 and step by 20 while below totalCount. For example, with totalCount 45 the
     * keys go 0, 20, 40, 60, and once a key is at or past 45 the next key stays at that key.
     */
    private val paginator = Paginator<Int, LeaderOtherAccount, Meta>(
        initialKey = 0,
        onLoadUpdated = { state ->
            _uiState.update { it.copy(appendLoading = state.isAppendLoading) }
        },
        onRequest = { page ->
            getOtherAccountsUseCase(
                GetOtherAccountsUseCase.Params(
                    leaderId = requireNotNull(leaderId),
                    offset = page,
                    subset = ACTIVE_ACCOUNTS_SUBSET,
                ),
            )
        },
        getNextKey = { currentKey, response ->
            if (currentKey >= response.totalCount) currentKey
            else currentKey + 20
        },
        onError = {
            _uiState.update { state ->
                state.copy(
                    activeAccountList = state.activeAccountList
                        .filterIsInstance<LeaderOtherAccountUiModel.OtherAccount>(),
                )
            }
        },
        onSuccess = { data, meta ->
            _uiState.update { state ->
                val concatList = state.activeAccountList + data.map { account ->
                    LeaderOtherAccountUiModel.OtherAccount(account)
                }
                // Shimmer placeholders are dropped before counting loaded accounts
                val accountList = concatList.filterIsInstance<LeaderOtherAccountUiModel.OtherAccount>()
                // If pages bring 20, 20 and 5 accounts for a totalCount of 45, only the third
                // success makes the sizes equal and sets this to true.
                endReached = accountList.size == meta.totalCount
                state.copy(
                    totalCount = meta.totalCount,
                    activeAccountList = accountList,
                )
            }
        },
    )

    fun init(leaderId: Int) {
        this.leaderId = leaderId
        getActiveAccounts()
    }

    private fun getActiveAccounts() {
        if (endReached) return

        viewModelScope.launch {
            // The paginator is reset and the placeholders restored before the first page.
            // onSuccess concatenates onto the current list, so old rows would otherwise stay in
            // front of the new ones.
            paginator.reset()
            _uiState.update { it.copy(activeAccountList = ActiveAccountsTabState().activeAccountList) }
            paginator.loadNextItems()
        }
    }

    /**
     * Call init first. onRequest passes leaderId through requireNotNull, which throws while it is
     * still null.
     */
    fun loadMore() {
        if (endReached) return

        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    companion object {
        /**
         * Passed as the subset of every request, so only this subset of the leader's accounts is
         * requested.
         */
        const val ACTIVE_ACCOUNTS_SUBSET = "active"
    }
}
