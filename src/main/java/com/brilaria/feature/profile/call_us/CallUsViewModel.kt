/*
 * Loads the call-us configuration once, when the view model is created, and keeps it in one state
 * flow that the screen observes. The suggested item and a list item are never open together:
 * opening a list item collapses the suggested one, and toggling the suggested one collapses any
 * open list item.
 */
package com.brilaria.feature.profile.call_us

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.common.fold
import com.brilaria.core.domain.config.model.call_us.CallUsItem
import com.brilaria.core.domain.config.usecase.GetCallUsConfigUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CallUsViewModel @Inject constructor(
    private val getCallUsConfigUseCase: GetCallUsConfigUseCase,
) : ViewModel() {

    /**
     * Starts in loading with the suggested item open and no list item open. A null
     * expandedItemIndex means every list item is collapsed.
     */
    data class State(
        val loading: Boolean = true,
        val suggestedItem: CallUsItem? = null,
        val suggestedItemExpanded: Boolean = true,
        val items: List<CallUsItem> = emptyList(),
        val expandedItemIndex: Int? = null,
    )

    private val _uiState = MutableStateFlow(State())

    val uiState: StateFlow<State> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            getCallUsConfigUseCase(Unit).fold(
                onSuccess = { data ->
                    _uiState.update {
                        it.copy(
                            loading = false,
                            suggestedItem = data.suggestedItem,
                            items = data.items,
                        )
                    }
                },
                onError = { _, _ ->
                    _uiState.update {
                        // On failure only loading is cleared, so the screen keeps the defaults: no
                        // suggested item and an empty list.
                        it.copy(loading = false)
                    }
                },
            )
        }
    }

    fun onItemClicked(index: Int) {
        _uiState.update {
            // Clicking the open item again closes it. With expandedItemIndex 2, onItemClicked(2)
            // gives null and onItemClicked(3) gives 3.
            val newExpandedIndex = if (it.expandedItemIndex == index) null else index
            it.copy(expandedItemIndex = newExpandedIndex, suggestedItemExpanded = false)
        }
    }

    fun onSuggestedClicked() {
        _uiState.update {
            // The list expansion is cleared on every toggle, whether the suggested item is opening
            // or closing.
            it.copy(suggestedItemExpanded = !it.suggestedItemExpanded, expandedItemIndex = null)
        }
    }
}
