/*
 * Keeps the bottom bar's list of top-level destinations in a state flow that starts empty and is
 * read through the read-only uiState view.
 */
package com.trading.feature.self_trading.main.components

import androidx.lifecycle.ViewModel
import com.trading.feature.self_trading.main.navigation.TopLevelDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ForexBottomBarViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(ForexBottomBarState())
    val uiState: StateFlow<ForexBottomBarState> = _uiState.asStateFlow()

    fun setDestinations(destinations: List<TopLevelDestination>) {
        // update applies the copy atomically, so concurrent callers never lose a write; the whole
        // list is replaced, not merged.
        _uiState.update { it.copy(destinations = destinations) }
    }

    data class ForexBottomBarState(
        val destinations: List<TopLevelDestination> = emptyList(),
    )
}
