/*
 * Shows the details of one named instrument, either embedded in a host screen or as a full screen
 * with its own app bar and back handling. InstrumentInfoRoute builds a view model through a
 * factory that receives the instrument name, and collects its state in a lifecycle-aware way.
 * InstrumentInfoContainer keeps the info bottom sheet's visibility and selected option in local
 * state. The trading-hours sheet's visibility lives in the view model state and is switched only
 * through the showTradingHoursBottomSheet callback. InstrumentInfoScreen holds no state: it draws
 * both cards from the state it is given and passes clicks upward.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_info.instrument_info

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.instrument_info.instrument_info.components.InstrumentInfoCard
import com.brilaria.feature.self_trading.instrument_info.instrument_info.model.InstrumentInfoOption
import com.brilaria.feature.self_trading.instrument_info.instrument_info.trading_hours.TradingHoursBottomSheet
import com.brilaria.feature.self_trading.instrument_info.instrument_info.trading_hours.TradingHoursCard

@Composable
fun InstrumentInfoRoute(
    instrumentName: String,
    modifier: Modifier = Modifier,
    isEmbedded: Boolean = false,
    onBack: () -> Unit = {},
) {
    // With a null key the instance is looked up by class alone, so the factory runs only when the
    // current owner has no instance yet.
    val viewModel =
        hiltViewModel<InstrumentInfoViewModel, InstrumentInfoViewModel.Factory>(
            key = null,
            creationCallback = { factory ->
                factory.create(instrumentName)
            },
        )
    val instrumentInfoState by viewModel.uiState.collectAsStateWithLifecycle()

    // In embedded mode the host supplies the bars and back handling, so there is no Scaffold and
    // no BackHandler here.
    if (isEmbedded) {
        InstrumentInfoContainer(
            modifier = modifier,
            uiState = instrumentInfoState,
            showTradingHourBottomSheet = viewModel::showTradingHoursBottomSheet,
        )
    } else {
        // Catches the system back gesture and sends it to the same onBack the app bar's navigate
        // button uses.
        BackHandler(onBack = { onBack() })
        Scaffold(
            topBar = {
                ForexAppBar(
                    title = stringResource("market_info_title").asUiText,
                    onNavigateClicked = onBack,
                )
            },
            containerColor = forexColors.primaryBackground,
        ) { paddingValues ->
            InstrumentInfoContainer(
                modifier = modifier.padding(paddingValues),
                uiState = instrumentInfoState,
                showTradingHourBottomSheet = viewModel::showTradingHoursBottomSheet,
            )
        }
    }

}

@Composable
private fun InstrumentInfoContainer(
    modifier: Modifier = Modifier,
    uiState: InstrumentInfoViewModel.InstrumentInfoState,
    showTradingHourBottomSheet: (Boolean) -> Unit = {},
) {
    // remember keeps this through recomposition, but not through a configuration change.
    var showInfoBottomSheet: Boolean by remember { mutableStateOf(value = false) }
    // Skipping the partial state makes the sheet open straight to full height.
    val infoBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // The sheet is shown only after a click has set this value, so the initial SPREAD never
    // appears in it before then.
    var selectedInfoOption: InstrumentInfoOption by remember {
        mutableStateOf(InstrumentInfoOption.SPREAD)
    }

    // The option is set before the flag, so the sheet opens with the clicked option in the same
    // recomposition.
    InstrumentInfoScreen(
        modifier = modifier,
        uiState = uiState,
        onInfoClicked = { option ->
            selectedInfoOption = option
            showInfoBottomSheet = true
        },
        showTradingHourBottomSheet = showTradingHourBottomSheet,
    )

    if (showInfoBottomSheet) {
        InfoBottomSheet(
            modalSheetState = infoBottomSheetState,
            infoOption = selectedInfoOption,
            onHide = {
                showInfoBottomSheet = false
            },
        )
    }

    // Visibility comes from view model state, so closing must call back with false instead of
    // setting a local flag.
    if (uiState.showTradingHoursBottomSheet) {
        TradingHoursBottomSheet(
            tradingHourPattern = uiState.instrumentInfoItem.tradingHoursPattern,
            tradingDays = uiState.instrumentInfoItem.daysOfWeek,
            onHide = { showTradingHourBottomSheet(false) },
        )
    }
}

/**
 * Every parameter has a default, so the preview can render it with an empty state.
 */
@Composable
internal fun InstrumentInfoScreen(
    modifier: Modifier = Modifier,
    uiState: InstrumentInfoViewModel.InstrumentInfoState = InstrumentInfoViewModel.InstrumentInfoState(),
    onInfoClicked: (InstrumentInfoOption) -> Unit = {},
    showTradingHourBottomSheet: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InstrumentInfoCard(
            instrumentInfo = uiState.instrumentInfoItem,
            onInfoClicked = onInfoClicked,
        )
        Spacer(modifier = androidx.compose.ui.Modifier.height(8.dp))
        // This card only ever requests opening; closing happens through the sheet's onHide in the
        // container.
        TradingHoursCard(
            instrumentInfo = uiState.instrumentInfoItem,
            onInfoClicked = {
                showTradingHourBottomSheet(true)
            },
        )
    }
}

// -------------------------- Previews --------------------------

@Preview
@Composable
private fun Preview() {
    // Renders with the default state, without a view model.
    ForexTheme {
        InstrumentInfoScreen()
    }
}
