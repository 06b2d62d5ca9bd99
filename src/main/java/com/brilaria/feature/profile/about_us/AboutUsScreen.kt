/*
 * Shows the about screen: the route collects the view model's state and wraps it in a scaffold
 * whose app bar calls back on navigation, then hands the state to a stateless screen. That screen
 * draws either a loading indicator or a scrolling page with a chart, a two-by-two grid of
 * statistic cards and a list of description paragraphs. Because the screen takes its state as a
 * plain parameter with a default, the preview can render it without a view model.
 */
package com.brilaria.feature.profile.about_us

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.util.extension.formatNumberWithAbbreviation
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.chart.AboutUsChart
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.about_us.components.AboutUsStatsCard

@Composable
internal fun AboutUsRoute(
    vm: AboutUsViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Collection follows the lifecycle, so updates are gathered only while the screen is at least
    // started, and each new state recomposes everything below.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = { ForexAppBar(title = stringResource("about_toolbar_title").asUiText, onNavigateClicked = onBack) },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        AboutUsScreen(modifier = Modifier.padding(paddingValues), uiState = uiState)
    }
}

@Composable
internal fun AboutUsScreen(
    modifier: Modifier = Modifier,
    uiState: AboutUsViewModel.AboutUsState = AboutUsViewModel.AboutUsState(),
) {
    Column(modifier = modifier.fillMaxSize()) {
        // While loading is true only the indicator is drawn; the chart, cards and paragraphs
        // appear once it turns false.
        if (uiState.loading) {
            Box {
                ForexFullScreenLoadingIndicator()
            }
        } else {
            // The scroll modifier wraps the whole page, so chart, cards and paragraphs scroll
            // together when they are taller than the screen.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = stringResource("about_chart_header"),
                    style = ForexTheme.typography.title2SemiBold18,
                    color = ForexTheme.colors.primaryOnLight,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The axis bounds come from the state rather than being worked out from the data
                // here, so the state has to keep them consistent with the values and keys.
                AboutUsChart(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    yMax = uiState.userChartMaxValue,
                    yMin = uiState.userChartMinValue,
                    yCollection = uiState.userChartData,
                    xCollection = uiState.userChartKeys,
                )
                Text(
                    text = stringResource("about_statistics_header"),
                    style = ForexTheme.typography.title2SemiBold18,
                    color = ForexTheme.colors.primaryOnLight,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Each card has weight 1f, so a row splits its width into two equal halves; the
                // second card's 8dp start padding sits inside its half and forms the gap between
                // the cards.
                Row(modifier = Modifier.fillMaxWidth()) {
                    AboutUsStatsCard(
                        modifier = Modifier.weight(1f),
                        cardDescription = stringResource("about_statistics_total_accounts_title").asUiText,
                        cardValue = UiText.DynamicString(formatNumberWithAbbreviation(uiState.openedAccounts)),
                    )
                    // Counts go through formatNumberWithAbbreviation and are wrapped as dynamic
                    // text, because they come from data rather than string resources.
                    AboutUsStatsCard(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        cardDescription = stringResource("about_statistics_total_orders_title").asUiText,
                        cardValue = UiText.DynamicString(formatNumberWithAbbreviation(uiState.totalOrders)),
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    AboutUsStatsCard(
                        modifier = Modifier.weight(1f),
                        cardDescription = stringResource("about_statistics_opened_orders_title").asUiText,
                        cardValue = UiText.DynamicString(formatNumberWithAbbreviation(uiState.openedOrders)),
                    )
                    // Unlike the other three cards, this value is shown with toString and does not
                    // go through formatNumberWithAbbreviation.
                    AboutUsStatsCard(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        cardDescription = stringResource("about_statistics_total_additional_criteria_title").asUiText,
                        cardValue = UiText.DynamicString(uiState.yearsInTheMarket.toString()),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource("profile_option_about_trade4you"),
                    style = ForexTheme.typography.title2SemiBold18,
                    color = ForexTheme.colors.primaryOnLight,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Every paragraph, including the last, is followed by a 16dp spacer, so the page
                // ends with a gap; with an empty list only the section header is shown.
                uiState.descriptionParagraphList.forEach { paragraph ->
                    Text(
                        text = paragraph.asString(),
                        style = ForexTheme.typography.body1Regular14,
                        color = ForexTheme.colors.secondaryOnLight,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme(true) {
        // The preview uses the default state and passes true to the theme, so it shows whatever
        // the state's default fields hold.
        AboutUsScreen()
    }
}
