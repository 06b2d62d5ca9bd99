/*
 * Declares a component that publishes TechnicalAnalysisUiState through a StateFlow. initialize
 * takes the caller's CoroutineScope and a StateFlow of a nullable Instrument.
 * setTechnicalAnalysisArticle sets which Article is active.
 */
package com.brilaria.core.domain.technical_analysis.repository

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.technical_analysis.model.TechnicalAnalysisUiState
import com.brilaria.core.domain.trade.Article

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface TechnicalAnalysisComponent {
    val uiState: StateFlow<TechnicalAnalysisUiState>
    fun initialize(scope: CoroutineScope, instrument: StateFlow<Instrument?>)
    fun setTechnicalAnalysisArticle(article: Article)
}
