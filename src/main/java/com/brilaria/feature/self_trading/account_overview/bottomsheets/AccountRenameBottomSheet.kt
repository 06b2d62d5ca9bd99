/*
 * Shows a bottom sheet for renaming an account. AccountRenameBottomSheet collects state from
 * AccountRenameViewModel and passes the current input, its validation result and the length limit
 * to a stateless content composable. Edits and the rename tap go back to the view model. The sheet
 * closes in two ways: when the state's navigateBack turns true, or when the sheet is hidden. Both
 * paths reset the name in the view model before calling onDismiss.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.core.util.validation.ValidationResult
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexBasicTextField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun AccountRenameBottomSheet(
    onDismiss: () -> Unit = { },
    modalSheetState: SheetState,
    vm: AccountRenameViewModel = hiltViewModel(),
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on navigateBack, so the effect reruns only when that value changes; the explicit ==
    // true check means only a true value dismisses the sheet.
    LaunchedEffect(uiState.navigateBack) {
        if (uiState.navigateBack == true) {
            vm.accountNameReset()
            onDismiss()
        }
    }

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = {
            vm.accountNameReset()
            onDismiss()
        },
    ) {
        // onRenameClick reads the input and account id from the uiState of the latest
        // recomposition. Both onValueChange and onValueOverflow call the same handler, so text
        // over the limit reaches the view model just like a normal edit.
        AccountRenameBottomSheetContent(
            value = uiState.accountNameInput.input,
            error = uiState.accountNameInput.validationResult,
            maxInputLength = uiState.maxNameSize,
            onRenameClick = {
                vm.updateAccountName(uiState.accountNameInput.input, uiState.accountId)
            },
            onValueChange = { vm.onAccountNameChange(it) },
            onValueOverflow = { vm.onAccountNameChange(it) },
        )
    }
}

@Composable
internal fun AccountRenameBottomSheetContent(
    value: String,
    error: ValidationResult,
    maxInputLength: Int,
    onRenameClick: () -> Unit = {},
    onValueChange: (String) -> Unit = { },
    onValueOverflow: (String) -> Unit = { },
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource("account_overview_rename_sheet_title"),
            style = ForexTheme.typography.title3SemiBold16.copy(
                color = ForexTheme.colors.primaryOnLight,
            ),
        )
        Spacer(Modifier.height(24.dp))
        // isError and supportingText both come from the same ValidationResult, so the error
        // styling and its message stay in step.
        ForexBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            hint = stringResource("placeholder_enter_account_name").asUiText,
            maxLength = maxInputLength,
            onValueOverflow = onValueOverflow,
            onValueChange = onValueChange,
            isError = error.isInvalid(),
            supportingText = error.errorText(),
        )
        Spacer(Modifier.height(16.dp))
        // The button is enabled only while the text is not blank, so "   " keeps it disabled. It
        // does not look at the validation error, so a non-blank invalid name can still be
        // submitted.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = value.isNotBlank(),
            text = stringResource("account_menu_rename").asUiText,
            onClick = onRenameClick,
        )
    }
}

@Composable
@PreviewLightDark
private fun Preview() {
    ForexTheme {
        // No callbacks are passed, so the defaults apply and they do nothing. A non-blank value
        // with an Invalid result shows the error styling while the button stays enabled.
        AccountRenameBottomSheetContent(
            value = "Personal",
            error = ValidationResult.Invalid(
                error = "Required".asUiText,
            ),
            maxInputLength = 20,
        )
    }
}
