/*
 * Loads technical-analysis articles for whichever instrument is current and publishes them, plus
 * the article the user picked, through one StateFlow. initialize resets the state and starts
 * collecting the instrument flow in the caller's scope. Each non-null instrument triggers a news
 * fetch whose Loading or Success result is merged into the state. setTechnicalAnalysisArticle only
 * changes the selected article.
 */
package com.brilaria.data.technical_analysis

import com.brilaria.core.domain.discovery.usecase.GetLatestNewsForInstrumentUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.technical_analysis.model.TechnicalAnalysisUiState
import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent
import com.brilaria.core.domain.trade.Article
import com.brilaria.core.domain.utils.result.DelayedSuccess
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class TechnicalAnalysisComponentImpl @Inject constructor(
    private val getLatestNewsForInstrumentUseCase: GetLatestNewsForInstrumentUseCase
) : TechnicalAnalysisComponent {
    /**
     * Only this class writes it; outside code sees the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(TechnicalAnalysisUiState())
    override val uiState: StateFlow<TechnicalAnalysisUiState> = _uiState.asStateFlow()

    override fun initialize(
        scope: CoroutineScope,
        instrument: StateFlow<Instrument?>
    ) {
        // Reset first so items and selection from an earlier instrument are cleared before the new
        // collection starts.
        _uiState.value = TechnicalAnalysisUiState()
        // Null instruments are skipped, so the previous items stay on screen. transformLatest
        // cancels a fetch still in progress when a new instrument arrives. Collection runs until
        // the given scope is cancelled.
        instrument
            .filterNotNull()
            .transformLatest { instr ->
                emit(getLatestNewsForInstrumentUseCase.invoke(
                    instr.name,
                    instr.instrumentType
                ))
            }
            .onEach { result ->
                when (result) {
                    is DelayedSuccess.Loading -> {
                        // Only the flag changes, so items from the previous instrument remain in
                        // the state while loading.
                        _uiState.update { state ->
                            state.copy(
                                isTechnicalAnalysisLoading = true,
                            )
                        }
                    }

                    is DelayedSuccess.Success -> {
                        // Clears the loading flag and replaces the items with result.value.list.
                        _uiState.update { state ->
                            state.copy(
                                isTechnicalAnalysisLoading = false,
                                technicalAnalysisItems = result.value.list
                            )
                        }
                    }
                }
            }.launchIn(scope)
    }

    /**
     * Independent of loading, so the selection survives instrument changes until the next
     * initialize.
     */
    override fun setTechnicalAnalysisArticle(article: Article) {
        _uiState.update {
            it.copy(activeTechnicalAnalysisItem = article)
        }
    }
}
