/*
 * Renders the technical-analysis block of an instrument overview inside an InstrumentDataSection
 * with a localized title and 16dp horizontal, 8dp vertical padding. The body shows one of three
 * states, checked in order: a shimmer while loading, an empty-state text when the list is empty,
 * or one TechnicalAnalysisListItem per entry. Loading is checked first, so a non-empty list stays
 * hidden until isLoading turns false.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components.analysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.TechnicalAnalysisListItem
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.TechnicalAnalysisShimmer
import com.brilaria.feature.self_trading.instrument_card.overview.components.InstrumentDataSection

@Composable
internal fun TechnicalAnalysisSection(
    modifier: Modifier = Modifier,
    list: List<DiscoveryNewsListItem>,
    isLoading: Boolean,
    onItemClicked: (DiscoveryNewsListItem) -> Unit,
) {
    val isEmpty = list.isEmpty()

    InstrumentDataSection(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        title = stringResource("instrument_technical_analysis_title")
    ) {

        // The labelled return leaves only the content lambda, so the section frame and title still
        // render around the shimmer or empty text.
        if (isLoading) {
            TechnicalAnalysisShimmer()

            return@InstrumentDataSection
        }

        if (isEmpty) {
            Text(
                text = stringResource("instrument_technical_analysis_empty_description"),
                style = forexTypography.body1Regular14.copy(
                    color = forexColors.primaryOnLight
                )
            )

            return@InstrumentDataSection
        }

        // Each row's click lambda is remembered with onItemClicked and the item as keys, so the
        // same instance is reused across recompositions until either changes.
        list.forEach { item ->
            TechnicalAnalysisListItem(
                title = item.name,
                source = item.source.asString(),
                date = item.date,
                isGrowing = item.growing,
                onItemClicked = remember(onItemClicked, item) { { onItemClicked(item) } }
            )
        }
    }
}
