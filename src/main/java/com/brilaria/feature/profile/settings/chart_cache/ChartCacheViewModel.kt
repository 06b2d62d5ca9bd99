/*
 * Holds the screen state for picking a chart cache option and for clearing the cache. The option
 * labels are built once from CacheOption entries. After that, the selected index follows the
 * service's current-option stream, and the cache-reset stream sets a snackbar message. setOption
 * writes the choice to settings and to the service, but changes the selected index only when the
 * service's stream emits. The reset subscription is disposed in onCleared.
 */
package com.brilaria.feature.profile.settings.chart_cache

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.chart.model.CacheOption
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

@HiltViewModel
class ChartCacheViewModel @Inject constructor(
    private val settings: Settings,
    private val historicalDataService: HistoricalDataService,
    private val localization: Localization
) : ViewModel() {
    data class State(
        val items: List<UiText>,
        val selectedItemIndex: Int = 0,
        val snackBarText: UiText = UiText.Empty
    )

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(
        State(
            items = CacheOption.entries.map {
                localization.get(it.toStringKey()).getAsUiText()
            }
        )
    )

    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private var observeDisposable: Disposable

    init {
        // Collecting stops when viewModelScope is cancelled as the ViewModel is cleared.
        viewModelScope.launch {
            historicalDataService.currentCacheOptionFlowable
                .asFlow()
                .collect { option ->
                    _uiState.update { state ->
                        state.copy(
                            selectedItemIndex = option.ordinal
                        )
                    }
                }
        }

        // This Rx subscription lives outside viewModelScope, so onCleared must dispose it.
        observeDisposable = historicalDataService
            .observeCacheReset()
            .subscribe {
                // Nothing here clears snackBarText afterwards, so it keeps the message after the
                // first reset.
                _uiState.update { state ->
                    state.copy(
                        snackBarText = localization.get(
                            "message_cached_cleaned"
                        ).getAsUiText()
                    )
                }
            }
    }

    fun setOption(index: Int) {
        // An index outside 0 until the number of entries throws IndexOutOfBoundsException.
        val cacheOption = CacheOption.entries[index]
        settings.saveCacheOption(cacheOption.value)
        historicalDataService.selectCacheOption(cacheOption.value)
    }

    fun resetCache() {
        historicalDataService.reset()
    }

    override fun onCleared() {
        observeDisposable.dispose()
        super.onCleared()
    }
}
