/*
 * Shows an investment calculator inside a modal bottom sheet, with its state held by a
 * Hilt-provided CalculatorSheetViewModel. The sheet collects the view model's uiState and sends
 * amount edits and period selections straight to the view model. On submit it calls the caller's
 * callback and then notifies the view model. When the state's navigateBack flag becomes true, the
 * sheet closes itself through onDismissSheet. InvestmentCalculator holds no state of its own: it
 * draws whatever state and callbacks it is given, so previews can render it alone.
 */
package com.brilaria.feature.copy_trading.leaders.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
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
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.defaultForexSettingSelectableOptionColors
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.calculator.components.CalculatorPriceInput
import com.brilaria.feature.copy_trading.leaders.calculator.components.ForexOptionSettingsItemFillWidth

@Composable
internal fun CalculatorBottomSheet(
    modalSheetState: SheetState,
    onButtonClick: () -> Unit,
    onDismissSheet: () -> Unit,
    vm: CalculatorSheetViewModel = hiltViewModel()
) {

    // Collection is tied to the lifecycle, so state updates stop arriving while the screen is
    // below the started state and resume when it returns.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The effect restarts only when navigateBack changes value. It also runs on first composition
    // with the initial value, which is why the flag is checked inside before dismissing.
    LaunchedEffect(key1 = uiState.navigateBack) {
        if (uiState.navigateBack) {
            onDismissSheet()
        }
    }

    // The sheet state comes from the caller; the default dragHandle = false draws no handle.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismissSheet,
    ) {
        // Both callbacks below are method references on the same view model, so every edit and
        // selection goes through it. The rendered values come back only through uiState.
        InvestmentCalculator(
            onInvestmentChange = vm::onInvestmentChange,
            onInvestmentPeriodSelected = vm::onInvestmentPeriodSelected,
            onButtonClick = {
                onButtonClick()
                vm.onSetInvestmentCalculatorEvent()
            },
            uiState = uiState
        )
    }
}

/**
 * Every parameter has a default, so calling it with no arguments renders the empty initial
 * CalculatorSheetState.
 */
@Composable
fun InvestmentCalculator(
    modifier: Modifier = Modifier,
    onInvestmentChange: (String) -> Unit = {},
    onInvestmentPeriodSelected: (Int) -> Unit = {},
    onButtonClick: () -> Unit = {},
    uiState: CalculatorSheetViewModel.CalculatorSheetState = CalculatorSheetViewModel.CalculatorSheetState()
) {

    // imePadding keeps the inputs above the soft keyboard while the amount is typed.
    // verticalScroll keeps the lower content and the button reachable when the keyboard shrinks
    // the space.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /*Title*/
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource("leaders_calculator_title"),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title3SemiBold16
        )
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource("leaders_calculator_content"),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14
        )
        ForexCard(
            modifier = Modifier.padding(bottom = 16.dp),
            containerColor = ForexTheme.colors.secondarySurface,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    modifier = Modifier.padding(bottom = 12.dp),
                    text = stringResource("leaders_calculator_amount_description"),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.body1Medium14
                )

                // The arguments are positional: the current raw text of the amount, the change
                // callback, the currency symbol resolved from UiText, and the modifier.
                CalculatorPriceInput(
                    uiState.investmentAmount.input,
                    onInvestmentChange,
                    uiState.investmentCurrencySymbol.asString(),
                    Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(),
                )

                Text(
                    modifier = Modifier.padding(bottom = 12.dp),
                    text = stringResource("leaders_calculator_period_description"),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.body1Medium14
                )

                // The selected option is the period turned into an Int by toPeriodAsInt, which
                // with(InvestmentPeriod) brings into scope. The Int passed to
                // onInvestmentPeriodSelected is read by the view model as a period index.
                ForexOptionSettingsItemFillWidth(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(),
                    options = uiState.investmentPeriodText,
                    selectedOption = with(InvestmentPeriod) { uiState.investmentPeriod.toPeriodAsInt() },
                    backgroundColor = ForexTheme.colors.secondarySurface,
                    optionColors = defaultForexSettingSelectableOptionColors()
                        .copy(unselectedContainer = ForexTheme.colors.secondarySurface),
                    onOptionSelected = onInvestmentPeriodSelected,
                )
                Text(
                    text = stringResource("leaders_calculator_disclaimer"),
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.caption2Regular12
                )

            }
        }
        // The button stays disabled until the view model marks the state as able to calculate
        // expected profit.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.canCalculateExpectedProfit,
            text = stringResource("leaders_calculator_submit").asUiText,
            onClick = onButtonClick
        )
    }
}

/**
 * Renders the calculator with the default empty state in the light theme.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        InvestmentCalculator()
    }
}

/**
 * Same default state as the light preview, shown in the dark theme to check colour contrast.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        InvestmentCalculator()
    }
}
