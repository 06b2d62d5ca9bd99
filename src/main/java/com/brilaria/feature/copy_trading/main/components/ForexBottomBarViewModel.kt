/*
 * Holds the bottom bar's list of tab destinations as a state flow. The list stays empty until
 * setDestinations is called, and collectors of uiState receive each replacement list.
 */
package com.brilaria.feature.copy_trading.main.components

import androidx.lifecycle.ViewModel

import com.brilaria.feature.copy_trading.main.navigation.TopLevelDestination

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForexBottomBarViewModel @Inject constructor() : ViewModel() {

    data class ForexBottomBarState(
        val destinations: List<TopLevelDestination> = emptyList()
    )

    private val _uiState = MutableStateFlow(ForexBottomBarState())
    val uiState: StateFlow<ForexBottomBarState> = _uiState.asStateFlow()

    fun setDestinations(destinations: List<TopLevelDestination>) {
        /**
         * update applies the change atomically, and copy keeps any other fields of the state. The
         * list is stored exactly as passed in, without filtering or removing duplicates.
         */
        _uiState.update { it.copy(destinations = destinations) }
    }
}
