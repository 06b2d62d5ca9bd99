/*
 * Shows a bottom sheet in which the user picks one account type to filter accounts by. The outer
 * composable wraps the list content in ForexBottomSheet and joins its two callbacks, so one tap
 * both reports the choice and asks the caller to hide the sheet. The content draws a fixed "all
 * accounts" option first, then one radio item per given type, marking a row selected by equality
 * with the current choice.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.list.ForexRadioItem
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType

/**
 * The caller owns the sheet state and the selected type; this composable keeps no state of its
 * own, so the selection only changes once onClick feeds a new selectedAccountType back in.
 */
@Composable
fun AccountsFilterBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    onClick: (AccountItemType) -> Unit,
    accountTypes: List<AccountItemType>,
    selectedAccountType: AccountItemType,
) {
    ForexBottomSheet(
        onHide = onHide,
        modalSheetState = modalSheetState,
    ) {
        AccountsFilterBottomSheetContent(
            accountTypes = accountTypes,
            selectedAccount = selectedAccountType,
            onSelected = { account ->
                onClick(account)
                onHide()
            }
        )
    }
}

@Composable
fun AccountsFilterBottomSheetContent(
    modifier: Modifier = Modifier,
    accountTypes: List<AccountItemType>,
    selectedAccount: AccountItemType,
    onSelected: (AccountItemType) -> Unit = {}
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource("accounts_filter_bottomsheet_title"),
            style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
        )
        Spacer(Modifier.height(24.dp))
        // This option is always drawn, whatever accountTypes holds, and always passes ALL_ACCOUNTS
        // to onSelected.
        ForexRadioItem(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(20.dp)),
            text = with(AccountItemType) { AccountItemType.ALL_ACCOUNTS.getText() }.asUiText,
            isSelected = AccountItemType.ALL_ACCOUNTS == selectedAccount,
            onSelected = {
                onSelected(AccountItemType.ALL_ACCOUNTS)
            }
        )

        // Rows follow the order of accountTypes, and an empty list leaves only the all-accounts
        // option.
        accountTypes.forEach { account ->
            ForexRadioItem(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .clip(RoundedCornerShape(20.dp)),
                text = with(AccountItemType) { account.getText() }.asUiText,
                isSelected = account == selectedAccount,
                onSelected = {
                    onSelected(account)
                }
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // The state starts as Expanded so the preview renders the sheet open.
        AccountsFilterBottomSheet(
            modalSheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
            onHide = {},
            onClick = {},
            accountTypes = AccountItemType.entries,
            selectedAccountType = AccountItemType.ALL_ACCOUNTS,
        )
    }
}
