/*
 * Shows a modal bottom sheet where the user names a copy rule, enters an investment amount and
 * starts copying, with a link to an advanced settings screen. CopyRuleBottomSheet collects the
 * view model's state and passes it, along with the view model's handlers, into the stateless
 * CopyRuleSettings form. The form draws its fields and button only from the state it receives.
 * Closing the sheet by the user or by the state's navigateBack flag runs the same dismissal path,
 * which resets the view model before hiding. Two previews render the form with default state in
 * light and dark themes.
 */
package com.quararo.copy_trading.rule_edit_copy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quararo.copy_trading.rule_edit_copy.advanced_screen.navigation.navigateToCopyRuleAdvanced
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.input.ForexBasicTextField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The default view model lookup calls requireNotNull on the previous back stack entry, so showing
 * this sheet as the first destination throws IllegalArgumentException unless a view model is
 * passed in.
 */
@Composable
fun CopyRuleBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    navController: NavController,
    // Shares the view model scoped to the previous back stack entry
    vm: CopyRuleSheetViewModel = hiltViewModel(
        viewModelStoreOwner = requireNotNull(
            navController.previousBackStackEntry
        )
    )
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Resets the view model before hiding the sheet. Both the sheet's own dismissal (swipe or
    // outside tap) and the navigateBack effect use this path, so either way of closing clears the
    // view model.
    val onDismissSheet: () -> Unit = {
        vm.reset()
        onHide()
    }

    // Keyed on navigateBack, so the effect runs again only when the flag changes. It dismisses
    // only when the new value is true.
    LaunchedEffect(uiState.navigateBack) {
        if (uiState.navigateBack) {
            onDismissSheet()
        }
    }

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismissSheet,
        dragHandle = true
    ) {
        // The more-options handler calls onHide directly instead of onDismissSheet. The view model
        // is therefore not reset before navigating to the advanced screen.
        CopyRuleSettings(
            onStartCopy = vm::onStartCopy,
            onRuleNameChange = vm::onRuleNameChange,
            onInvestmentChange = vm::onInvestmentChange,
            uiState = uiState,
            onMoreOptions = {
                vm.onViewCopyRuleMoreOptionEvent()
                onHide()
                navController.navigateToCopyRuleAdvanced()
            }
        )
    }
}

/**
 * Stateless form: every value comes from uiState and every change goes out through a callback. The
 * defaults let previews call it with no arguments.
 */
@Composable
internal fun CopyRuleSettings(
    modifier: Modifier = Modifier,
    onStartCopy: () -> Unit = {},
    onRuleNameChange: (String) -> Unit = {},
    onInvestmentChange: (String) -> Unit = {},
    onMoreOptions: () -> Unit = {},
    uiState: CopyRuleSheetViewModel.CopyRuleSheetState = CopyRuleSheetViewModel.CopyRuleSheetState()
) {
    // imePadding comes before verticalScroll, so the column is inset above the keyboard and its
    // content can still be scrolled within the remaining space.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the row's leftover width, so the more-options button
            // keeps its natural size and a long title wraps instead.
            Text(
                text = stringResource("copy_rules_settings_title"),
                modifier = Modifier.weight(1f),
                style = ForexTheme.typography.title3SemiBold16.copy(
                    color = ForexTheme.colors.primaryOnLight
                )
            )

            ForexTextButton(
                onClick = onMoreOptions,
                text = stringResource("copy_rules_settings_more_options")
                    .asUiText
            )
        }

        // The error flag and the supporting text both come from the same validation result, so
        // they always agree.
        ForexBasicTextField(
            modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
            value = uiState.ruleNameInput.input,
            onValueChange = onRuleNameChange,
            hint = stringResource("copy_rules_settings_rule_name")
                .asUiText,
            isError = uiState.ruleNameInput.validationResult.isInvalid(),
            supportingText = uiState.ruleNameInput.validationResult.errorText(),
            imeAction = ImeAction.Next,
        )

        // Only filters characters: for example "1 000,50€" becomes "1000,50". Both ',' and '.' are
        // kept, and any parsing or validation is left to onInvestmentChange.
        ForexBasicTextField(
            value = uiState.investmentInput.input,
            onValueChange = { investment ->
                // Keep only digits and decimal separators
                val cleaned =
                    investment.filter { it.isDigit() || it == ',' || it == '.' }
                onInvestmentChange(cleaned)
            },
            hint = stringResource("copy_rules_settings_investment")
                .asUiText,
            isError = uiState.investmentInput.validationResult.isInvalid(),
            supportingText = uiState.investmentInput.validationResult.errorText(),
            prefix = uiState.investmentAmountCurrencySymbol,
            keyboardType = KeyboardType.Decimal,
        )

        // Enabled only when canCopy is true. The label and loading spinner also come from state,
        // so the view model alone decides the button's look.
        ForexButton(
            text = uiState.copyButtonString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            enabled = uiState.canCopy,
            loading = uiState.loading,
            onClick = onStartCopy
        )
    }
}

/**
 * Renders the form with default state in the light theme.
 */
@Composable
private fun Preview() {
    ForexTheme {
        CopyRuleSettings()
    }
}

/**
 * Renders the same default form with darkTheme set to true.
 */
@Composable
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true
    ) {
        CopyRuleSettings()
    }
}
