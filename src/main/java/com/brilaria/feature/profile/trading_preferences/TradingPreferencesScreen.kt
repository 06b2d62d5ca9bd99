/*
 * Renders the trading preferences page as five on/off sections and sends each toggle to the view
 * model. TradingPreferencesRoute reads state from TradingPreferencesViewModel and hosts the
 * stateless TradingPreferencesScreen inside a Scaffold. The view model's uiState sets each
 * section's isEnabled flag, and each section's onCheckedChange calls a view model method, whose
 * new state then recomposes the screen.
 */
package com.brilaria.feature.profile.trading_preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The view model comes from Hilt by default, so callers only supply onBack, which the app bar's
 * navigation click calls directly.
 */
@Composable
fun TradingPreferencesRoute(vm: TradingPreferencesViewModel = hiltViewModel(), onBack: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, and the screen keeps the last
    // collected state until it resumes.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The Scaffold's content padding becomes the screen's modifier so sections are not drawn under
    // the top bar; remember(vm) reuses each callback reference across recompositions until the
    // view model instance changes.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("profile_trading_preferences").asUiText,
                onNavigateClicked = onBack
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        TradingPreferencesScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onSlTpInPriceChanged = remember(vm) { vm::onSlTpInPriceChanged },
            onAmountInLotsChanged = remember(vm) { vm::onAmountInLotsChanged },
            onOrderTriggerChanged = remember(vm) { vm::onOrderTriggerChanged },
            onSlTpOnChartChanged = remember(vm) { vm::onSlTpOnChartChanged },
            onOneClickTradingChanged = remember(vm) { vm::onOneClickTradingChanged },
        )
    }
}

/**
 * Every parameter has a default, so this can run without a view model; each toggle's value is
 * owned by the caller and changes only through the matching callback.
 */
@Composable
fun TradingPreferencesScreen(
    modifier: Modifier = Modifier,
    uiState: TradingPreferencesState = TradingPreferencesState(),
    onSlTpInPriceChanged: (Boolean) -> Unit = {},
    onAmountInLotsChanged: (Boolean) -> Unit = {},
    onOrderTriggerChanged: (Boolean) -> Unit = {},
    onSlTpOnChartChanged: (Boolean) -> Unit = {},
    onOneClickTradingChanged: (Boolean) -> Unit = {},
) {
    // Padding comes before verticalScroll, so scrolled content stays inset by 16dp inside the
    // caller's outer modifier.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        TradingPreferencesSection(
            title = stringResource("trading_pref_tp_sl_price").asUiText,
            description = stringResource("trading_pref_tp_sl_price_description").asUiText,
            isEnabled = uiState.slTpInPrice,
            onCheckedChange = onSlTpInPriceChanged,
        )

        Spacer(modifier = Modifier.height(16.dp))

        TradingPreferencesSection(
            title = stringResource("trading_pref_amount").asUiText,
            description = stringResource("trading_pref_amount_description").asUiText,
            isEnabled = uiState.useLotAmount,
            onCheckedChange = onAmountInLotsChanged,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This section is bound to slTpValidation but reports through onOrderTriggerChanged; keep
        // the field and callback paired if either is renamed.
        TradingPreferencesSection(
            title = stringResource("trading_pref_trigger_validation").asUiText,
            description = stringResource("trading_pref_trigger_validation_description").asUiText,
            isEnabled = uiState.slTpValidation,
            onCheckedChange = onOrderTriggerChanged,
        )

        Spacer(modifier = Modifier.height(16.dp))

        TradingPreferencesSection(
            title = stringResource("trading_pref_sl_tp_levels").asUiText,
            description = stringResource("trading_pref_sl_tp_levels_description").asUiText,
            isEnabled = uiState.showSlAndTpOnChart,
            onCheckedChange = onSlTpOnChartChanged,
        )

        Spacer(modifier = Modifier.height(16.dp))

        TradingPreferencesSection(
            title = stringResource("trading_pref_one_click_trading").asUiText,
            description = stringResource("trading_pref_one_click_trading_description").asUiText,
            isEnabled = uiState.oneClickTrading,
            onCheckedChange = onOneClickTradingChanged,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Uses a default TradingPreferencesState and no-op callbacks, so toggles show initial values and
 * tapping changes nothing.
 */
@Preview
@Composable
private fun TradingPreferencesScreenPreview() {
    ForexTheme {
        TradingPreferencesScreen()
    }
}
