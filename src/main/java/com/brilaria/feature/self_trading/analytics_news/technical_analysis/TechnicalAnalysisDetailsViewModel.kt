/*
 * Fills the technical analysis details screen from a one-time snapshot of a shared component
 * instead of fetching anything itself. The assisted article id and the locale, read once from its
 * provider, seed the initial state. The init block then copies in the article's header and story.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Hilt builds this through Factory, so callers pass the article id via create.
 */
@HiltViewModel(assistedFactory = TechnicalAnalysisDetailsViewModel.Factory::class)
class TechnicalAnalysisDetailsViewModel @AssistedInject constructor(
    private val technicalAnalysisComponent: TechnicalAnalysisComponent,
    @LocaleQualifier locale: () -> String,
    @Assisted("articleId") private val articleId: Int?
) : StatefulViewModel<TechnicalAnalysisDetailsState>(
    initialState = TechnicalAnalysisDetailsState(
        articleId = articleId,
        locale = locale.invoke(),
    )
) {

    init {
        getArticleData()
    }

    private fun getArticleData() {
        // .value is read once, so later updates to the component never reach this state.
        val discoveryState = technicalAnalysisComponent.uiState.value
        val discoveryArticle = discoveryState.technicalAnalysisItems.find {
            it.id == state.articleId
        }
        val activeArticle = discoveryState.activeTechnicalAnalysisItem

        // A null or unmatched id, or a match of another item type, falls back to the active item.
        // A null analysis leaves header and story null, so sourceDate stays empty.
        state = if (discoveryArticle is DiscoveryNewsListItem.TradingCentralItem) {
            val article = discoveryArticle.article.analysis
            state.copy(
                articleHeader = article?.content?.header,
                articleStory = article?.content?.story
            )
        } else {
            val article = activeArticle.analysis
            state.copy(
                articleHeader = article?.content?.header,
                articleStory = article?.content?.story
            )

        }

    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("articleId") articleId: Int?): TechnicalAnalysisDetailsViewModel
    }
}
