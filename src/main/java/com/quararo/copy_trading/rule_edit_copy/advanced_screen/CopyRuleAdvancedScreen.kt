/*
 * Compose UI for the advanced copy-rule settings form. CopyRuleAdvancedRoute takes a
 * CopyRuleSheetViewModel scoped to the CopyTradingRoutePattern back stack entry, collects its
 * state and one-off actions, and passes state plus view-model callbacks to the stateless
 * CopyRuleAdvancedScreen. Edits flow back as view-model calls, and the new state flows down again
 * through uiState. Two modal sheets sit beside the form: the value-input sheet is driven by a flag
 * in the view-model state, and the already-opened-trades sheet by a local flag. Every exit path,
 * whether app bar, system back or a navigateBack request, calls vm.reset() before onBack.
 */
package com.quararo.copy_trading.rule_edit_copy.advanced_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel.CopyRuleSheetState
import com.quararo.copy_trading.rule_edit_copy.advanced_screen.components.CopyMultiplier
import com.quararo.copy_trading.rule_edit_copy.advanced_screen.components.InputBottomSheet
import com.quararo.copy_trading.rule_edit_copy.components.AlreadyOpenBottomSheet
import com.brilaria.common.navigation.CopyTradingRoutePattern
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.AppBarButton
import com.brilaria.designsystem.component.AppBarIconButton
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.ForexMultipleOptionSettingsItem
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.ForexSelectSettingsItem
import com.brilaria.designsystem.component.ForexSwitchSettingsItem
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point that wires the view model, the snackbars, back handling and both bottom
 * sheets around CopyRuleAdvancedScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CopyRuleAdvancedRoute(
    onBack: () -> Unit,
    navController: NavController,
    vm: CopyRuleSheetViewModel = hiltViewModel(navController.getBackStackEntry(CopyTradingRoutePattern)),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current
) {

    // Lifecycle-aware collection, so state is not collected while the screen is below the started
    // state.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val inputBottomState = rememberModalBottomSheetState()

    // Keyed on the flag, so the effect restarts each time showSheet flips and animates the sheet
    // to match.
    LaunchedEffect(uiState.inputSheetState.showSheet) {
        // The animation runs in the remembered scope, not the effect's own scope, so it is not
        // cancelled when the effect restarts or leaves composition.
        coroutineScope.launch {
            if (uiState.inputSheetState.showSheet) {
                inputBottomState.show()
            } else {
                inputBottomState.hide()
            }
        }
    }

    // A constant key starts the effect once for as long as the route stays in composition.
    LaunchedEffect(null) {
        vm.uiActions.collect { action ->
            when (action) {
                is CopyRuleSheetViewModel.UiAction.ShowSnackbar -> {
                    // Later actions wait in the flow while a snackbar is shown.
                    snackbarDelegate.showSnackbar(action.visuals)
                }
            }
        }
    }

    // The view model belongs to the parent route entry, which outlives this screen. Calling
    // vm.reset() before onBack keeps the lambda's order. It is remembered so the back handler and
    // effects get a stable instance.
    val onBackPressed: () -> Unit = remember(vm, onBack) {
        {
            vm.reset()
            onBack()
        }
    }

    // Keyed on the value, so a state that stays true triggers only one exit. It fires again only
    // after navigateBack goes false and back to true.
    LaunchedEffect(uiState.navigateBack) {
        if (uiState.navigateBack) onBackPressed()
    }

    // The already-opened-trades sheet is UI-only. Its visibility lives here, not in the view
    // model.
    val bottomState = rememberModalBottomSheetState()
    var showBottomSheet by remember {
        mutableStateOf(false)
    }

    // The flag is cleared in invokeOnCompletion, which also runs if the hide is cancelled.
    // Clearing it only after the animation keeps the sheet from being removed mid-slide, while a
    // cancelled hide still ends with the sheet gone.
    val hideBottomSheet: () -> Unit = remember(coroutineScope, bottomState) {
        {
            coroutineScope.launch { bottomState.hide() }
                .invokeOnCompletion { showBottomSheet = false }
        }
    }

    // System back closes a visible already-opened-trades sheet first. It leaves the screen only
    // when that sheet is not showing.
    BackHandler {
        if (bottomState.isVisible) hideBottomSheet() else onBackPressed()
    }

    // The app bar's reset action calls vm.clear, which is separate from the vm.reset() that runs
    // when leaving the screen.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("copy_rules_settings_title").asUiText,
                navigationIcon = {
                    AppBarIconButton(
                        enabled = true,
                        iconVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        onClick = onBackPressed,
                    )
                },
                actions = {
                    AppBarButton(
                        text = stringResource("copy_rules_settings_reset_defaults"),
                        onClick = vm::clear
                    )
                },
            )
        }, containerColor = forexColors.primaryBackground
    ) { paddingValues ->
        CopyRuleAdvancedScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onStartCopy = vm::onStartCopy,
            onRuleNameChange = vm::onRuleNameChange,
            onInvestmentChange = vm::onInvestmentChange,
            onMultiplierIncrease = vm::onMultiplierIncrease,
            onMultiplierDecrease = vm::onMultiplierDecrease,
            onIsRescaleCheckedChanged = vm::onIsRescaleCheckedChanged,
            onIsCopyOpenedTradesChecked = vm::onIsCopyOpenedTradesChecked,
            showAlreadyOpenedTradeSheet = {
                showBottomSheet = true
            },
            showInput = vm::onShowInputSheet,
            onSymbolClicked = vm::onSymbolClicked
        )
    }

    // The input sheet is composed only while the state flag is true. The effect above drives the
    // show animation on the same flag.
    if (uiState.inputSheetState.showSheet) {
        InputBottomSheet(
            modalSheetState = inputBottomState,
            onHide = vm::hideInputSheet,
            inputModel = uiState.inputSheetState.inputModel,
            onInputChange = vm::onInputChange,
            onDone = vm::onBottomSheetInputDone,
        )
    }

    // Composition follows the local flag. Hiding goes through hideBottomSheet, so the flag drops
    // only after the sheet animates away.
    if (showBottomSheet) {
        AlreadyOpenBottomSheet(
            modalSheetState = bottomState,
            onHide = hideBottomSheet,
        )
    }
}

/**
 * Stateless form. Every parameter has a default, so it can be rendered without a view model, and
 * all changes are reported only through the callbacks.
 */
@Composable
fun CopyRuleAdvancedScreen(
    modifier: Modifier = Modifier,
    uiState: CopyRuleSheetState = CopyRuleSheetState(),
    onStartCopy: () -> Unit = {},
    onRuleNameChange: (String) -> Unit = {},
    onInvestmentChange: (String) -> Unit = {},
    onMultiplierIncrease: () -> Unit = {},
    onMultiplierDecrease: () -> Unit = {},
    onIsRescaleCheckedChanged: () -> Unit = {},
    onIsCopyOpenedTradesChecked: () -> Unit = {},
    showAlreadyOpenedTradeSheet: () -> Unit = {},
    showInput: (CopyRuleSheetState.SelectedInput) -> Unit = {},
    onSymbolClicked: (Int) -> Unit = {},
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        // While loading, the indicator replaces both the form and the start button.
        if (uiState.loading) {
            LoadingIndication()
        } else {

            // weight(1f) gives the scrolling part only the height left over, which keeps the
            // button below it pinned at the bottom instead of scrolled away.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Error text and the error state both come from the same validation result, so
                // they cannot disagree.
                ForexOutlinedInputText(
                    modifier = Modifier.padding(top = 16.dp),
                    value = uiState.ruleNameInput.input,
                    onValueChange = onRuleNameChange,
                    label = stringResource("copy_rules_settings_rule_name").asUiText,
                    supportingText = uiState.ruleNameInput.validationResult.errorText(),
                    isError = uiState.ruleNameInput.validationResult.isInvalid(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )

                // Investment is shown only when creating a rule, not when editing one.
                if (!uiState.isEditing) {
                    // Input is filtered before it reaches the view model, keeping only digits,
                    // commas and dots; for example "12a,5" becomes "12,5" and "1 000.50" becomes
                    // "1000.50". The number of separators is not limited here.
                    ForexOutlinedInputText(
                        modifier = Modifier.padding(top = 8.dp),
                        value = uiState.investmentInput.input,
                        onValueChange = {
                            onInvestmentChange(it.filter { c -> c.isDigit() || c == ',' || c == '.' })
                        },
                        label = stringResource("copy_rules_settings_investment").asUiText,
                        suffix = { Text(uiState.investmentAmountCurrency.asString()) },
                        supportingText = uiState.investmentInput.validationResult.errorText(),
                        isError = uiState.investmentInput.validationResult.isInvalid(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                }

                // The increase and decrease buttons are enabled from canIncrease and canDecrease
                // in the state, so limits are decided in the view model.
                CopyMultiplier(
                    modifier = Modifier.padding(top = 32.dp),
                    value = uiState.multiplier,
                    onIncrease = onMultiplierIncrease,
                    onDecrease = onMultiplierDecrease,
                    isIncreaseEnabled = uiState.canIncrease,
                    isDecreaseEnabled = uiState.canDecrease,
                    error = uiState.multiplierError,
                )

                // The new checked value is dropped. The callback acts as a toggle, and the view
                // model decides the result.
                ForexSwitchSettingsItem(
                    modifier = Modifier.padding(top = 24.dp),
                    text = stringResource("copy_rule_settings_rescale_after_close").asUiText,
                    checked = uiState.isRescaleChecked,
                    onCheckedChange = { onIsRescaleCheckedChanged() },
                )

                // Like the investment field, this switch is hidden while editing. Its tooltip
                // opens the local already-opened-trades sheet, not the input sheet.
                if (!uiState.isEditing) {
                    ForexSwitchSettingsItem(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource("copy_rule_settings_copy_open_trades").asUiText,
                        checked = uiState.isCopyOpenedTradesChecked,
                        onCheckedChange = { onIsCopyOpenedTradesChecked() },
                        isShowTooltip = true,
                        onTooltipClick = showAlreadyOpenedTradeSheet
                    )
                }

                // Each select item only names which value to edit. The route maps showInput to
                // vm.onShowInputSheet, which opens the shared input sheet for that value.
                ForexSelectSettingsItem(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource("copy_rules_settings_min_trade_volume").asUiText,
                    placeholder = stringResource("copy_rule_settings_set").asUiText,
                    value = uiState.minTradeVolume,
                    onSelect = {
                        showInput(CopyRuleSheetState.SelectedInput.MIN_TRADE_VOLUME)
                    }
                )

                ForexSelectSettingsItem(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource("copy_rules_settings_max_trade_volume").asUiText,
                    placeholder = stringResource("copy_rule_settings_set").asUiText,
                    value = uiState.maxTradeVolume,
                    onSelect = {
                        showInput(CopyRuleSheetState.SelectedInput.MAX_TRADE_VOLUME)
                    }
                )

                // Selection is reported by index, and options keep the order of allowedSymbols, so
                // index i in onSymbolClicked refers to allowedSymbols[i].
                ForexMultipleOptionSettingsItem(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource("copy_rule_settings_copy_instruments").asUiText,
                    options = uiState.allowedSymbols.map {
                        // The ANY_SYMBOL marker is shown as the localized "any" label. Every other
                        // symbol is shown as its raw string.
                        if (it == CopyRuleSheetViewModel.ANY_SYMBOL) stringResource("leaders_search_filters_any_title").asUiText
                        else UiText.DynamicString(it)
                    },
                    selectedOptions = uiState.selectedSymbolsIndex,
                    onOptionSelected = onSymbolClicked
                )

                ForexSelectSettingsItem(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource("copy_rules_settings_trade_stop_loss").asUiText,
                    placeholder = stringResource("copy_rule_settings_set").asUiText,
                    value = uiState.tradeStopLoss,
                    onSelect = {
                        showInput(CopyRuleSheetState.SelectedInput.TRADE_STOP_LOSS)
                    }
                )

                ForexSelectSettingsItem(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource("copy_rules_settings_max_allowed_open_volume").asUiText,
                    placeholder = stringResource("copy_rule_settings_set").asUiText,
                    value = uiState.maxAllowedVolume,
                    onSelect = {
                        showInput(CopyRuleSheetState.SelectedInput.MAX_ALLOWED_VOLUME)
                    }
                )

                // Spacer that keeps a gap between the last setting and the bottom of the scroll
                // area.
                Spacer(Modifier.height(8.dp))
            }


            // consumeWindowInsets marks the 16dp vertical padding as used, so imePadding adds only
            // the rest of the keyboard inset. A 300dp keyboard gives 284dp, not 316dp, of extra
            // space under the button.
            Box {
                ForexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .consumeWindowInsets(PaddingValues(vertical = 16.dp)).imePadding(),
                    onClick = onStartCopy,
                    text = uiState.copyButtonString,
                    enabled = uiState.canCopy,
                )
            }
        }

    }
}

/**
 * Thin wrapper so the loading branch reads as a single named call.
 */
@Composable
fun LoadingIndication() {
    ForexFullScreenLoadingIndicator()
}

/**
 * The preview body is empty, so it shows only the themed background in light mode.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {

    }
}

/**
 * The dark preview is also empty and shows only the dark theme background.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {

    }
}
