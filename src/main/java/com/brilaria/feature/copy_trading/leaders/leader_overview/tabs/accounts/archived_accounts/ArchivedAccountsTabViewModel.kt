/*
 * Loads a leader's archived accounts page by page through a Paginator and publishes them as one
 * StateFlow of tab state, with localized empty-state texts filled in at construction. init stores
 * the leader id and starts a fresh load, loadMore asks for the next page, and both go through the
 * paginator's callbacks, which merge results into the state. leaderId must be set by init before
 * any request, because onRequest reads it with requireNotNull. endReached is shared between
 * onSuccess, which sets it, and the two entry points, which check it.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.archived_accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.leaders.GetOtherAccountsUseCase
import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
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
class ArchivedAccountsTabViewModel @Inject constructor(
    private val getOtherAccountsUseCase: GetOtherAccountsUseCase,
    private val localization: Localization
) : ViewModel() {

    /**
     * Set only in onSuccess and never cleared here, so after it turns true neither init nor
     * loadMore starts another load.
     */
    private var endReached = false
    private var leaderId: Int? = null

    private val _uiState = MutableStateFlow(
        ArchivedAccountsTabState(
            titleEmptyState = localization.get("leader_archived_accounts_empty_title").asUiText,
            descriptionEmptyState = localization.get("leader_archived_accounts_empty_description").asUiText
        )
    )
    val uiState: StateFlow<ArchivedAccountsTabState> = _uiState.asStateFlow()

    /**
     * Keys are list offsets starting at 0, and each request asks the use case for the archived
     * subset from that offset.
     */
    private val paginator = Paginator<Int, LeaderOtherAccount, Meta>(
        initialKey = 0,
        onLoadUpdated = { paginationState ->
            _uiState.update { it.copy(appendLoading = paginationState.isAppendLoading) }
        },
        onRequest = { key ->
            getOtherAccountsUseCase(
                GetOtherAccountsUseCase.Params(
                    leaderId = requireNotNull(leaderId),
                    offset = key,
                    subset = ARCHIVED_ACCOUNTS_SUBSET
                )
            )
        },
        getNextKey = { currentPage, meta ->
            if (currentPage >= meta.totalCount) {
                // Once the offset reaches totalCount, the next key stays at that offset.
                currentPage
            } else {
                // The offset advances by 20 per page, so with totalCount 45 the keys go 0, 20, 40,
                // then 60, which stays 60.
                currentPage.plus(20)
            }
        },
        onError = { _ ->
            // On error the placeholders are removed so the loaded items or the empty state show
            _uiState.update { state ->
                state.copy(
                    appendLoading = false,
                    archivedAccountList = state.archivedAccountList
                        .filterIsInstance<LeaderOtherAccountUiModel.OtherAccount>()
                )
            }
        },
        onSuccess = { list, meta ->
            _uiState.update { state ->
                val newList = state.archivedAccountList
                    .plus(
                        list.map {
                            LeaderOtherAccountUiModel.OtherAccount(it)
                        }
                    )
                // endReached turns true once the number of accounts in the merged list equals
                // meta.totalCount; from then on init and loadMore return without requesting anything.
                endReached = newList.count { it is LeaderOtherAccountUiModel.OtherAccount } == meta.totalCount
                // filterIsInstance drops the shimmer placeholders left by a reset, so the first
                // successful page replaces them. Only real accounts count toward endReached: with
                // totalCount 25, a first page of 20 leaves it false and a second page of 5 makes
                // it true.
                state.copy(
                    totalCount = meta.totalCount,
                    appendLoading = false,
                    archivedAccountList = newList
                        .filterIsInstance<LeaderOtherAccountUiModel.OtherAccount>()
                )
            }
        }
    )

    fun init(leaderId: Int) {
        this.leaderId = leaderId

        getArchivedAccounts()
    }

    private fun getArchivedAccounts() {
        if (endReached) return

        viewModelScope.launch {
            // The default list is 10 shimmer placeholders, so old accounts disappear and loading
            // rows show. The paginator is then reset to offset 0, so the next page starts from the
            // beginning.
            _uiState.update { it.copy(archivedAccountList = ArchivedAccountsTabState().archivedAccountList) }
            paginator.reset()
            paginator.loadNextItems()
        }
    }

    fun loadMore() {
        if (endReached) return

        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    data class ArchivedAccountsTabState(
        val totalCount: Int = 0,
        val appendLoading: Boolean = false,
        val archivedAccountList: List<LeaderOtherAccountUiModel> = List(10) {
            LeaderOtherAccountUiModel.ShimmerPlaceholder(it)
        },
        val titleEmptyState: UiText = UiText.Empty,
        val descriptionEmptyState: UiText = UiText.Empty
    )

    companion object {
        // Passed as the subset on every request so the use case returns only archived accounts.
        const val ARCHIVED_ACCOUNTS_SUBSET = "archived"
    }
}
