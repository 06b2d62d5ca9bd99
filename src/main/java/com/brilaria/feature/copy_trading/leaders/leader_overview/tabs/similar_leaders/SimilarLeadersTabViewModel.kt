/*
 * Drives the similar-leaders tab. init stores a leader id and starts a fresh load: shimmer
 * placeholders are shown first, then a Paginator fetches pages of similar leaders by offset and
 * merges them into one StateFlow of UI state. loadMore asks for further pages until the success
 * handler sets an end flag. Follow and unfollow change a leader's following flag only on success,
 * then emit a localized snackbar through a shared flow. init must run before any page is
 * requested, because the request reads the stored id through requireNotNull.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.similar_leaders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.leaders.FollowLeaderUseCase
import com.brilaria.core.domain.leaders.GetSimilarLeadersUseCase
import com.brilaria.core.domain.leaders.UnFollowLeaderUseCase
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SimilarLeadersTabViewModel @Inject constructor(
    private val getSimilarLeadersUseCase: GetSimilarLeadersUseCase,
    private val followLeaderUseCase: FollowLeaderUseCase,
    private val unFollowLeaderUseCase: UnFollowLeaderUseCase,
    private val localization: Localization,
) : ViewModel() {

    /**
     * Set by init and read only inside the paginator's request lambda, which throws if it is still
     * null.
     */
    private var leaderId: Int? = null
    /**
     * Written only by the success handler; while true, loadMore returns without launching a
     * coroutine.
     */
    private var endReached = false

    private val _uiState = MutableStateFlow(SimilarLeadersTabState())
    val uiState: StateFlow<SimilarLeadersTabState> = _uiState.asStateFlow()

    /**
     * Has no replay or extra buffer, so a snackbar emitted while nothing collects is dropped, and
     * emit suspends until active collectors take it.
     */
    private val _snackbarSharedFlow = MutableSharedFlow<ForexSnackbarVisuals>()
    val snackbarSharedFlow: SharedFlow<ForexSnackbarVisuals> = _snackbarSharedFlow

    data class SimilarLeadersTabState(
        val totalCount: Int = 0,
        val canLoadmore: Boolean = true,
        val appendLoading: Boolean = false,
        val similarLeaders: List<Leader> = emptyList(),
    )

    /**
     * Offsets step by 20 from 0; e.g. with totalCount 45 the keys are 0, 20, 40.
     */
    private val paginator = Paginator<Int, Leader, Meta>(
        initialKey = 0,
        onLoadUpdated = { paginationState ->
            _uiState.update { it.copy(appendLoading = paginationState.isAppendLoading) }
        },
        onRequest = { nextKey ->
            getSimilarLeadersUseCase(GetSimilarLeadersUseCase.Params(requireNotNull(leaderId), nextKey))
        },
        getNextKey = { key, meta ->
            key + 20
        },
        onError = {
            _uiState.update { state ->
                state.copy(similarLeaders = state.similarLeaders.filterNot { it.isShimmerPlaceholder })
            }
        },
        onSuccess = { items, meta ->
            _uiState.update { state ->
                // Shimmer placeholders are dropped once real items arrive
                val finalList = (state.similarLeaders.filterNot { it.isShimmerPlaceholder } + items)

                // Reaching or passing the total, or an empty page, sets it; e.g. 20 + 20 + 5 loaded
                // with totalCount 45 sets it, after which loadMore issues no request.
                endReached = finalList.size >= meta.totalCount || items.isEmpty()

                // totalCount always follows the latest page's meta, so it can change between
                // pages.
                state.copy(
                    totalCount = meta.totalCount,
                    similarLeaders = finalList,
                )
            }
        }
    )

    fun init(leaderId: Int) {
        this.leaderId = leaderId

        getSimilarLeaders()
    }

    /**
     * Each call starts a separate coroutine, so two quick calls can overlap their resets and
     * loads.
     */
    private fun getSimilarLeaders() {
        viewModelScope.launch {
            // Placeholders replace the whole list and totalCount drops to 0 before any request, so
            // old results never stay next to the new load.
            _uiState.update {
                it.copy(
                    totalCount = 0,
                    similarLeaders = placeholderList(),
                )
            }

            // reset comes before loadNextItems so this load starts from the paginator's reset
            // state rather than the last key used.
            paginator.reset()
            paginator.loadNextItems()
        }
    }

    /**
     * Builds PLACEHOLDER_COUNT entries with indexes 0, 1, 2; the paginator's success and error
     * handlers remove entries flagged isShimmerPlaceholder.
     */
    private fun placeholderList(): List<Leader> {
        return List(PLACEHOLDER_COUNT) { index -> Leader.emptyPlaceholderLeader(index) }
    }

    /**
     * The endReached check runs before launching, so a scroll past the last page issues no request
     * at all.
     */
    fun loadMore() {
        if (endReached) return

        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    /**
     * fold gets only an onSuccess branch here; only that branch marks the leader as followed and
     * shows the snackbar.
     */
    fun onFollow(accountId: Int) {
        viewModelScope.launch {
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
                }
            )
        }
    }

    private fun updateIsFollowing(
        accountId: Int,
        isFollowing: Boolean,
    ) {
        // Every leader whose userAccountId matches is changed, so duplicates all flip together. If
        // no leader matches, the list stays the same but the snackbar still shows.
        _uiState.update { state ->
            state.copy(
                similarLeaders = _uiState.value.similarLeaders.map { leader ->
                    if (leader.userAccountId == accountId) {
                        leader.copy(following = isFollowing)
                    } else {
                        leader
                    }
                }
            )
        }

        showSnackbarOnIsFollowChanged(isFollowing)
    }

    /**
     * Emits in its own coroutine so updateIsFollowing returns without waiting on collectors.
     */
    private fun showSnackbarOnIsFollowChanged(isFollowing: Boolean) {
        viewModelScope.launch {
            _snackbarSharedFlow.emit(
                if (isFollowing) {
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.FOLLOWED,
                        message = localization.get("leader_followed_toast_message").asUiText,
                    )
                } else {
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.UNFOLLOWED,
                        message = localization.get("leader_unfollowed_toast_message").asUiText,
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Three shimmer rows are shown while the first page loads.
         */
        const val PLACEHOLDER_COUNT = 3
    }
}
