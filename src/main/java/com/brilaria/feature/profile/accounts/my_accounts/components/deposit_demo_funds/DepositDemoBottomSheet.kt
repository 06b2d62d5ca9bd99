/*
 * Shows a modal sheet where the user enters an amount of demo funds to add to an account, and
 * connects a view model's UI state to a stateless body composable. The outer composable loads
 * account data for the given id, passes text edits and the submit click to the view model, and
 * closes when the state reports isFinished. Both closing paths call onDismiss and then vm.reset().
 * A preview renders only the body, using its defaults.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds

import com.brilaria.common.view_model.getUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexBasicTextField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@ExperimentalMaterial3Api
@Composable
internal fun DepositDemoBottomSheet(
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
    vm: AddDemoFundsViewModel = hiltViewModel(),
    accountId: String,
) {
    val uiState = vm.getUiState()
    val isFinished = uiState.isFinished

    // Keyed on isFinished, so this effect runs again only when the flag changes value, and a false
    // value does nothing.
    LaunchedEffect(isFinished) {
        if (isFinished) {
            onDismiss()
            vm.reset()
        }
    }

    // Keyed on accountId, so account data is fetched on first composition and again only when a
    // different id is passed in.
    LaunchedEffect(accountId) {
        vm.getAccountData(accountId)
    }

    // onHide handles the user closing the sheet directly and follows the same order as the
    // finished path: onDismiss first, then reset.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = {
            onDismiss()
            vm.reset()
        },
    ) {
        // accountId is captured in the onAddFunds lambda here, so the body never needs the view
        // model or the id and can be previewed on its own.
        DepositDemoBottomSheetBody(
            onAddFunds = {
                vm.addDemoMoney(accountId)
            },
            availableForDemoFundsAmount = uiState.availableForDemoFundsAmount,
            currentValue = uiState.demoFundsAmount,
            onValueChanged = vm::setCurrentValue,
            error = uiState.error,
            errorText = uiState.errorText,
            currencySymbol = uiState.currencySymbol,
            progress = uiState.progress,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DepositDemoBottomSheetBody(
    onAddFunds: () -> Unit = {},
    availableForDemoFundsAmount: Int = 0,
    currentValue: String = "",
    onValueChanged: (String) -> Unit = {},
    error: Exception? = null,
    errorText: UiText = UiText.Empty,
    currencySymbol: String = "",
    progress: Boolean = false,
) {

    Column(
        modifier =
        Modifier.padding(horizontal = 16.dp)) {
    Text(
        text = stringResource("account_overview_demo_funds_popup_title"),
        style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
    )
    Spacer(modifier = Modifier.height(12.dp))
    // The available amount is passed as a one-element argument array for the localized subtitle's
    // format placeholder.
    Text(
        text = stringResource(
            "account_overview_demo_funds_popup_subtitle_android",
            arrayOf(availableForDemoFundsAmount)
        ),
        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
    )

    // isError needs both a non-null error and non-empty text, but supportingText needs only the
    // error, so a non-null error with empty errorText sets empty supporting text without error
    // styling.
    ForexBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        value = currentValue,
        onValueChange = onValueChanged,
        hint = stringResource("placeholder_enter_amount").asUiText,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
        prefix = UiText.DynamicString(currencySymbol),
        isError = error != null && errorText.asString().isNotEmpty(),
        supportingText = if (error != null) errorText else null
    )

    // Any non-blank input enables the button, because no amount range check happens in this
    // composable, and the spinner shows while progress is true.
    ForexButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource("copy_rules_deposit_button_title").asUiText,
        enabled = currentValue.isNotBlank(),
        loading = progress,
        onClick = onAddFunds,
    )

}
    }

/**
 * With every default in place, the value is empty, so the button is disabled and no error is
 * shown.
 */
@Preview
@Composable
private fun DepositDemoBottomSheetPreview() {
    ForexTheme {
        DepositDemoBottomSheetBody()
    }
}
