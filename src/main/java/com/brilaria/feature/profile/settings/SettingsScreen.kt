/*
 * Shows the profile settings page and routes its clicks. SettingsRoute collects the view model's
 * state and passes it to the stateless SettingsScreen, and it sends row clicks back to view model
 * methods. A separate stream of one-shot UiAction events is collected to open the language sheet
 * or to navigate to the chart cache screen. The theme sheet is opened directly through a local
 * flag without going through the view model. Each sheet's visibility is remembered route-local
 * state, and its SheetState only drives the show and hide animation.
 */
package com.brilaria.feature.profile.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.common.sheets.ForexThemeSwitchBottomSheet
import com.brilaria.feature.profile.settings.SettingsViewModel.State
import com.brilaria.feature.profile.settings.SettingsViewModel.UiAction
import com.brilaria.feature.profile.settings.components.ForexSettingItem
import com.brilaria.feature.profile.settings.components.ForexTimeZoneSettingItem
import com.brilaria.feature.profile.settings.language.LanguageBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsRoute(
    onBack: () -> Unit,
    vm: SettingsViewModel = hiltViewModel(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navigateToChartCache: () -> Unit
) {
    // State is collected only while the lifecycle is at least STARTED, and recomposition happens
    // on each new value.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The theme sheet may rest half-open, while the language sheet below sets
    // skipPartiallyExpanded so it always opens fully expanded.
    val themeSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    var showThemeSheet by remember {
        mutableStateOf(false)
    }

    val languageSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    var showLanguageSheet by remember {
        mutableStateOf(false)
    }

    // The constant key starts this collector once when the route enters composition and never
    // restarts it on recomposition. Leaving composition cancels the collection, so actions emitted
    // while off screen are not handled here.
    LaunchedEffect(null) {
        vm.uiActions.collect { action ->
            when (action) {
                UiAction.NavigateToChangeLanguage -> {
                    showLanguageSheet = true
                }

                UiAction.NavigateToChartCacheScreen -> {
                    navigateToChartCache()
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            ForexAppBar(
                title = stringResource("profile_option_settings").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { paddingValues ->
        SettingsScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            showTheme = { showThemeSheet = true },
            onLanguageChange = vm::onChangeLanguage,
            onChartCache = vm::onChartCache,
            onUseLocalTimeZoneChanged = vm::onUseLocalTimeZoneChanged
        )
    }

    // The hide animation runs first, and the flag is cleared only on completion.
    // invokeOnCompletion also fires if the launch is cancelled. Clearing the flag first would
    // remove the sheet from composition before it could animate out.
    val hideThemeSheet: () -> Unit = {
        coroutineScope.launch { themeSheetState.hide() }
            .invokeOnCompletion { showThemeSheet = false }
    }

    // The sheet gets the current theme from uiState so it can mark the selection, forwards picks
    // to onThemeChange, and closes only through hideThemeSheet.
    if (showThemeSheet) {
        ForexTheme {
            ForexThemeSwitchBottomSheet(
                modalSheetState = themeSheetState,
                onHide = hideThemeSheet,
                onThemeSelected = vm::onThemeChange,
                currentTheme = uiState.currentTheme
            )
        }
    }

    if (showLanguageSheet) {
        // Here dismissal only clears the flag, with no coroutine-driven hide before removal.
        LanguageBottomSheet(languageSheetState, {
            showLanguageSheet = false
        })
    }
}

/**
 * The screen is stateless, and every parameter has a default, so it renders with an empty State
 * and no-op callbacks. Rows appear in a fixed order, each offset 16dp from the one above.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    uiState: State = State(),
    showTheme: () -> Unit = {},
    onLanguageChange: () -> Unit = {},
    onChartCache: () -> Unit = {},
    onUseLocalTimeZoneChanged: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ForexSettingItem(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource("change_language").asUiText,
            value = uiState.language,
            icon = R.drawable.ic_language_24px,
            onClicked = onLanguageChange
        )
        // The toggle's checked value comes from uiState, and the new Boolean goes straight to the
        // callback. The switch reflects the change only after the view model updates its state.
        ForexTimeZoneSettingItem(
            modifier = Modifier.padding(top = 16.dp),
            checked = uiState.isUseLocalTimeZone,
            onClicked = onUseLocalTimeZoneChanged
        )
        ForexSettingItem(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource("menu_theme").asUiText,
            value = uiState.currentThemeText,
            icon = R.drawable.ic_theme_24px,
            onClicked = showTheme
        )
        ForexSettingItem(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource("settings_chart_cache").asUiText,
            value = uiState.chartCacheText,
            icon = R.drawable.ic_chart_cache_24px,
            onClicked = onChartCache
        )
    }
}

/**
 * Renders SettingsScreen with all defaults inside ForexTheme, with no view model or sheets.
 */
@Composable
private fun Preview() {
    ForexTheme {
        SettingsScreen()
    }
}
