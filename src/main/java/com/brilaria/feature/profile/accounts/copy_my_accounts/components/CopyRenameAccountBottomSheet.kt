/*
 * Shows a bottom sheet for renaming an account, driven by a CopyMyAccountsViewModel.
 * CopyRenameAccountBottomSheet reads the view model's uiState, passes its handlers to the
 * stateless RenameAccountSettings form, and closes itself through onHide once navigateBack becomes
 * true. The form has a title, a length-capped name field with validation feedback, and a submit
 * button. Two previews render the form with a default MyAccountsState in the light and dark
 * themes.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts.components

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexBasicTextField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.copy_my_accounts.CopyMyAccountsViewModel
import com.brilaria.feature.profile.accounts.copy_my_accounts.CopyMyAccountsViewModel.MyAccountsState

@Composable
fun CopyRenameAccountBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    vm: CopyMyAccountsViewModel
) {

    val uiState = vm.uiState
    // Remembered per onHide, so the sheet and the effect get the same lambda across recompositions
    // until a different onHide arrives.
    val onDismissSheet: () -> Unit = remember(onHide) {
        {
            onHide()
        }
    }

    // The effect reruns only when navigateBack changes. A change to true dismisses the sheet, and
    // a change back to false does nothing.
    LaunchedEffect(uiState.navigateBack) {
        if (uiState.navigateBack) {
            onDismissSheet()
        }
    }

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismissSheet,
    ) {
            // Method references are remembered per vm, so the form receives the same lambda
            // instances on every recomposition.
            val onAccountNameChange = remember(vm) { vm::onAccountNameChange }
            val onUpdateAccountName = remember(vm) { vm::onUpdateName }
            val onValueOverflow = remember(vm) { vm::onValueOverflow }
            RenameAccountSettings(
                uiState = uiState,
                onUpdateAccountName = onUpdateAccountName,
                onAccountNameChange = onAccountNameChange,
                onValueOverflow = onValueOverflow
            )
    }

}

@Composable
internal fun RenameAccountSettings(
    modifier: Modifier = Modifier,
    onUpdateAccountName: () -> Unit = {},
    onAccountNameChange: (String) -> Unit = {},
    onValueOverflow: (String) -> Unit = {},
    uiState: MyAccountsState = MyAccountsState()
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource("account_overview_rename_sheet_title"),
            style = ForexTheme.typography.title3SemiBold16.copy(color = ForexTheme.colors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The length cap and overflow handler come from the state and view model. The error flag
        // and supporting text both derive from the same validationResult.
        ForexBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = uiState.accountNameInput.input,
            hint = stringResource("placeholder_enter_account_name").asUiText,
            maxLength = uiState.maxNameSize,
            onValueOverflow = onValueOverflow,
            onValueChange = onAccountNameChange,
            isError = uiState.accountNameInput.validationResult.isInvalid(),
            supportingText = uiState.accountNameInput.validationResult.errorText(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled only when the input has a non-whitespace character, so "" or "  " cannot be
        // submitted. An invalid validation result does not disable it.
        ForexButton(
            enabled = uiState.accountNameInput.input.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
            text = stringResource("account_menu_rename").asUiText,
            onClick = onUpdateAccountName
        )
    }

}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Parameter defaults supply empty callbacks and a fresh MyAccountsState, so no view model
        // is needed here.
        RenameAccountSettings()
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        RenameAccountSettings()
    }
}
