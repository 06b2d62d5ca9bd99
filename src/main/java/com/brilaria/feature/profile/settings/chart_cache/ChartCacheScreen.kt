/*
 * Shows a settings screen that lets the user pick a chart cache option from a radio list and clear
 * the cache. The route collects the Hilt-provided view model's state, forwards any pending message
 * to the shared snackbar delegate, and hosts the stateless screen inside a scaffold. The screen
 * only renders state and reports taps: option selections go to setOption and reset taps go to
 * resetCache, and the view model then publishes new state that flows back through the route.
 */
package com.brilaria.feature.profile.settings.chart_cache

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.list.ForexRadioSection
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ChartCacheRoute(
    onBack: () -> Unit,
    vm: ChartCacheViewModel = hiltViewModel(),
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    val snackBarText = uiState.snackBarText
    // The effect is keyed on the text, so it restarts only when the message changes; posting the
    // same text twice in a row shows it once. UiText.Empty means there is nothing to show.
    LaunchedEffect(snackBarText) {
        if (snackBarText != UiText.Empty) {
            snackbarDelegate.showSnackbar(ForexSnackbarVisuals.GenericVisuals(message = snackBarText))
        }
    }

    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("profile_option_settings").getAsUiText(),
                onNavigateClicked = onBack
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarDelegate.snackbarHostState,
                modifier = Modifier.systemBarsPadding(),
                snackbar = { Snackbar(it) }
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) {
        // The scaffold's inner padding is passed down so the content starts below the app bar.
        ChartCacheScreen(
            uiState = uiState,
            modifier = Modifier.padding(it),
            onSelectedOption = vm::setOption,
            onResetCache = vm::resetCache
        )
    }
}

@Composable
fun ChartCacheScreen(
    modifier: Modifier = Modifier,
    uiState: ChartCacheViewModel.State = ChartCacheViewModel.State(emptyList()),
    onSelectedOption: (Int) -> Unit = {},
    onResetCache: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // The Int reported by the section goes straight to the view model unchanged.
        ForexRadioSection(
            items = uiState.items,
            selectedId = uiState.selectedItemIndex,
            onSelected = onSelectedOption
        )

        // The whole box, at least 56dp tall, is the tap target for clearing the cache.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .background(ForexTheme.colors.primarySurface, shape = RoundedCornerShape(20.dp))
                .clickable { onResetCache() },
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = stringResource("settings_chart_cache_clean"),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = ForexTheme.typography.subtitle2Medium14,
                color = ForexTheme.colors.secondary
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Uses the default empty item list and no-op callbacks, so the preview needs no view
        // model.
        ChartCacheScreen()
    }
}
