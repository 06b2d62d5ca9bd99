/*
 * Shows a modal bottom sheet where the user renames an account, and closes it once the view
 * model's state sets navigateBack. RenameAccountBottomSheet owns the sheet and wraps the view
 * model's handlers in lambdas. RenameAccountSettings is a stateless layout driven only by the
 * MyAccountsState and callbacks it receives. Typing goes to onAccountNameChange, and the field
 * then reads its text and validation result back from uiState. Pressing the button calls
 * onUpdateName.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexBasicTextField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.my_accounts.SelfMyAccountsViewModel

@Composable
fun RenameAccountBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    vm: SelfMyAccountsViewModel) {
    val uiState = vm.uiState

    // Keyed on onHide, so the sheet and the effect below share one dismiss lambda until a
    // different onHide is passed in.
    val onDismissSheet = remember(onHide) {
        {
            onHide.invoke()
        }
    }

    // Restarts whenever navigateBack changes, but only dismisses when it becomes true; a false
    // value, for example on first composition, does nothing.
    LaunchedEffect(key1 = uiState.navigateBack) {
        if (uiState.navigateBack) {
            onDismissSheet()
        }
    }

    // The view model handlers are remembered per vm, so recompositions hand the same lambda
    // instances to the field and the button.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        dragHandle = true,
        content = {
            val accountNameChange: (String) -> Unit =
                remember(vm) { { value -> vm.onAccountNameChange(value) } }
            val updateAccountName: () -> Unit =
                remember(vm) { { vm.onUpdateName() } }

            val valueOverflow: (String) -> Unit =
                remember(vm) { { value -> vm.onValueOverflow(value) } }

            RenameAccountSettings(
                onUpdateAccountName = updateAccountName,
                onAccountNameChange = accountNameChange,
                uiState = uiState,
                onValueOverflow = valueOverflow
            )
        },
        onHide = onDismissSheet

    )
}

/**
 * Every parameter has a default, so the previews can render this layout without a view model.
 */
@Composable
private fun RenameAccountSettings(
    modifier: Modifier = Modifier,
    onUpdateAccountName: () -> Unit = {},
    onAccountNameChange: (String) -> Unit = {},
    uiState: SelfMyAccountsViewModel.MyAccountsState = SelfMyAccountsViewModel.MyAccountsState(),
    onValueOverflow: (String) -> Unit = {},
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)) {
        Text(
            text = stringResource("account_overview_rename_sheet_title"),
            style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Error styling and supporting text both come from the same validationResult, and the
        // length limit comes from uiState.maxNameSize.
        ForexBasicTextField(
            value = uiState.accountNameInput.input,
            hint = stringResource("placeholder_enter_account_name").asUiText,
            isError = uiState.accountNameInput.validationResult.isInvalid(),
            supportingText = uiState.accountNameInput.validationResult.errorText(),
            onValueOverflow = onValueOverflow,
            onValueChange = onAccountNameChange,
            maxLength = uiState.maxNameSize,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Blank or whitespace-only input keeps the button disabled, so onUpdateName is never
        // triggered with an empty name.
        ForexButton(
            text = stringResource("account_menu_rename").asUiText,
            enabled = uiState.accountNameInput.input.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
            onClick = onUpdateAccountName
        )
    }
}

/**
 * Both previews use a default MyAccountsState and no-op callbacks; they differ only in the
 * darkTheme flag.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        RenameAccountSettings(onUpdateAccountName = {})
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        RenameAccountSettings(onUpdateAccountName = {})
    }
}
