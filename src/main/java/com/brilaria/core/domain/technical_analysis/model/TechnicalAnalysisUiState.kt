/*
 * Holds the technical analysis screen state. It starts as loading, with no items and a
 * default-constructed Article as the active one.
 */
package com.brilaria.core.domain.technical_analysis.model

import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.trade.Article

data class TechnicalAnalysisUiState(
    val isTechnicalAnalysisLoading: Boolean = true,
    val technicalAnalysisItems: List<DiscoveryNewsListItem> = emptyList(),
    val activeTechnicalAnalysisItem: Article = Article()
)
