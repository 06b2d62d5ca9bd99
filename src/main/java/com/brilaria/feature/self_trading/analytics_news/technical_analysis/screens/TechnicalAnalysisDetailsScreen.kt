/*
 * Shows one technical-analysis article: a title, a source line, the chart image, three price
 * levels and a set of text sections, with an optional full-screen chart on top. The route reads
 * the view model's uiState and owns the full-screen flag. It passes the flag down as
 * showFullScreen and gets changes back through onToggle, so the inline toggle button and the
 * full-screen view both write the same state. The back key reads that flag too, and clears it
 * before leaving the screen. The screen draws nothing until both articleHeader and articleStory
 * are present.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilaria.core.domain.trade.alternative
import com.brilaria.core.domain.trade.alternativeTitle
import com.brilaria.core.domain.trade.comment
import com.brilaria.core.domain.trade.commentTitle
import com.brilaria.core.domain.trade.pivot
import com.brilaria.core.domain.trade.preference
import com.brilaria.core.domain.trade.preferenceTitle
import com.brilaria.core.domain.trade.intradayContent
import com.brilaria.core.domain.trade.intradayContentColons
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.TechnicalAnalysisDetailsState
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.TechnicalAnalysisDetailsViewModel
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.SupportAndResistanceLine
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.TAInfoSection
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.TAModeToggleButton

/**
 * Entry point for navigation: wires the view model's state and the caller's back action to the
 * stateless screen below.
 */
@Composable
fun TechnicalAnalysisDetailsRoute(
    vm: TechnicalAnalysisDetailsViewModel,
    onBack: () -> Unit = {},
) {
    val uiState = vm.uiState

    // Held with remember rather than rememberSaveable, so the chart goes back to inline mode
    // whenever this composition is recreated.
    var isChartFullScreen by remember { mutableStateOf(false) }

    // Back first leaves the full-screen chart, only then leaves the screen
    val handleBackPress = remember(onBack) {
        {
            // The lambda is remembered but reads the delegated state each time it runs, so it
            // always sees the current flag. Keying on onBack only swaps in a new callback when the
            // caller passes one.
            if (isChartFullScreen) {
                isChartFullScreen = false
            } else {
                onBack()
            }
        }
    }

    // Takes every system back press while this route is composed, so system back always goes
    // through handleBackPress.
    BackHandler(onBack = handleBackPress)

    Scaffold(
        topBar = {
            if (!isChartFullScreen) {
                // Shown only outside full-screen mode, so its navigate button can call onBack
                // directly without having to clear the flag first. The title falls back to an
                // empty string while the story is null.
                ForexAppBar(
                    title = UiText.DynamicString(uiState.articleStory?.keywords.orEmpty()),
                    onNavigateClicked = onBack,
                )
            }
        },
        containerColor = forexColors.primaryBackground,
    ) { paddingValues ->

        val onFullScreenToggle = remember {
            { isFullScreen: Boolean -> isChartFullScreen = isFullScreen }
        }

        // The scaffold's padding is applied here so the content sits below the app bar when the
        // bar is visible.
        TechnicalAnalysisDetailsScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            showFullScreen = isChartFullScreen,
            onToggle = onFullScreenToggle,
        )
    }
}

/**
 * Stateless about full-screen mode: it only shows showFullScreen and reports the wanted new value
 * through onToggle.
 */
@Composable
fun TechnicalAnalysisDetailsScreen(
    modifier: Modifier = Modifier,
    uiState: TechnicalAnalysisDetailsState,
    showFullScreen: Boolean,
    onToggle: (Boolean) -> Unit = {},
) {
    val articleHeader = uiState.articleHeader
    val articleStory = uiState.articleStory

    // If either part of the article is missing, nothing is emitted and only the scaffold
    // background shows.
    if (articleHeader == null || articleStory == null) return

    val context = LocalContext.current
    // Saved for the overlay. A null media value becomes an empty URL there through orEmpty.
    val chartUrl = articleHeader.media

    // The scroll column and the overlay are siblings in this Box; the overlay comes later, so it
    // is drawn on top, centered.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp,
                ),
                text = articleStory.intradayContentColons(),
                style = forexTypography.title3SemiBold16
                    .copy(color = forexColors.primaryOnLight),
            )

            // The provider name and uiState.sourceDate fill the two arguments of the source format
            // string.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(
                    "analytics_news_source_fmt",
                    arrayOf(
                        stringResource("discovery_screen_trading_central"),
                        uiState.sourceDate,
                    ),
                ),
                style = forexTypography.caption2Regular12
                    .copy(color = forexColors.primaryOnLight),
            )

            Spacer(modifier = Modifier.size(16.dp))
            // BottomEnd puts the toggle over the chart's lower-right corner. Its 32dp end padding
            // is the image's 16dp inset plus 16dp more.
            Box(
                contentAlignment = Alignment.BottomEnd,
            ) {
                // Modifier order matters: clip comes after the horizontal padding, so the 20dp
                // rounded corners fit the inset image and not the full width.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(articleHeader.media)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(20.dp)),
                )

                // Keyed on showFullScreen so the lambda is rebuilt each time the flag changes;
                // otherwise it would keep sending the old negation. For example, with the flag
                // false a click sends onToggle(true).
                val onToggleClick = remember(showFullScreen, onToggle) { { onToggle(!showFullScreen) } }
                TAModeToggleButton(
                    modifier = Modifier,
                    isInFullScreen = showFullScreen,
                    padding = PaddingValues(end = 32.dp, bottom = 16.dp),
                    onToggle = onToggleClick,
                )
            }

            // The first padding is the outer margin (16 horizontal, 8 vertical), then the rounded
            // background, then 16dp of inner padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(20.dp),
                    )
                    .padding(16.dp),
            ) {
                Text(
                    text = stringResource("analytics_screen_list_supports_resistances_title"),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title3SemiBold16,
                )

                // Each level shows the text "0" if option, chartLevels or the value itself is
                // null.
                SupportAndResistanceLine(
                    color = forexColors.dangerousPrimaryButtonDefault,
                    name = stringResource("analytics_trading_central_resistance"),
                    value = articleHeader.option?.chartLevels?.resistance1 ?: "0",
                    modifier = Modifier.padding(bottom = 8.dp),
                )

                SupportAndResistanceLine(
                    color = forexColors.facebookButtonDefault,
                    name = stringResource("analytics_trading_central_last"),
                    value = articleHeader.option?.chartLevels?.last ?: "0",
                    modifier = Modifier.padding(bottom = 8.dp),
                )

                SupportAndResistanceLine(
                    color = forexColors.successButtonDefault,
                    name = stringResource("kyc_approve_support"),
                    value = articleHeader.option?.chartLevels?.support1 ?: "0",
                )
            }

            // There is no top padding because the card above already leaves 8dp at its bottom.
            // spacedBy puts 16dp between the sections.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(20.dp),
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {

                TAInfoSection(
                    title = stringResource("analytics_screen_list_section_intraday_title"),
                    description = articleStory.intradayContent(),
                )

                // The pivot text is the localized label, a space, then the story's pivot value.
                TAInfoSection(
                    title = stringResource("analytics_screen_list_section_pivot_title"),
                    description = "${stringResource("analytics_screen_list_section_pivot_description")} ${articleStory.pivot}",
                )

                // Preference, alternative and comment take both their title and text straight from
                // the story, with no localized resource.
                TAInfoSection(
                    title = articleStory.preferenceTitle,
                    description = articleStory.preference,
                )

                TAInfoSection(
                    title = articleStory.alternativeTitle,
                    description = articleStory.alternative,
                )

                TAInfoSection(
                    title = articleStory.commentTitle,
                    description = articleStory.comment,
                )
            }
        }

        // AnimatedVisibility keeps the overlay composed until the exit animation ends, so it stays
        // visible while it shrinks away.
        AnimatedVisibility(
            visible = showFullScreen,
            enter = chartEnterTransition,
            exit = chartExitTransition,
        ) {
            // onToggle is passed as is, so the overlay's button sends the wanted Boolean itself
            // and no negation is done here.
            TechnicalAnalysisDetailsFullScreen(
                chartUrl = chartUrl.orEmpty(),
                showFullScreen = showFullScreen,
                onToggleButtonPressed = onToggle,
            )
        }
    }
}

/**
 * Joined with +, the fade and scale run together: 450 ms from fully transparent and 80% size up to
 * full size.
 */
private val chartEnterTransition = fadeIn(
    animationSpec = tween(450),
    initialAlpha = 0f,
) + scaleIn(
    animationSpec = tween(450),
    initialScale = .8f,
)

/**
 * The exit mirrors the entry but in 100 ms, fading to transparent while shrinking back to 80%.
 */
private val chartExitTransition = fadeOut(
    animationSpec = tween(100),
    targetAlpha = 0f,
) + scaleOut(
    animationSpec = tween(100),
    targetScale = 0.8f,
)

/**
 * Previews the screen with a default state and the chart inline. It draws content only if that
 * default state holds both a header and a story.
 */
@Preview
@Composable
private fun TechnicalAnalysisDetailsScreenPreview() {
    ForexTheme {
        TechnicalAnalysisDetailsScreen(
            uiState = TechnicalAnalysisDetailsState(),
            showFullScreen = false,
        )
    }
}
