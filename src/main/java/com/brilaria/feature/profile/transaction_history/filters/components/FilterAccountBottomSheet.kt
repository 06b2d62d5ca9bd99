/*
 * Shows a full-screen scrollable modal sheet for choosing an account filter, listing an "all
 * accounts" row followed by one row per account. Tapping a row passes its label and account number
 * to onSave, with null standing for all accounts, and then calls onHide. A row shows a checkmark
 * when its number equals selectedAccount. The outer composable creates the list state and hands
 * the same object to both the sheet wrapper and the list inside it.
 */
package com.brilaria.feature.profile.transaction_history.filters.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.account.model.Account
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.sheet.ForexScrollableBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.profile.accounts.accounts_shared.utils.getAccountTradeTypeText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterAccountBottomSheet(
    onHide: () -> Unit = { },
    modalSheetState: SheetState,
    accounts: List<Account>,
    onSave: (UiText, Int?) -> Unit = { _, _ -> },
    selectedAccount: Int?
) {
    // Created here rather than in the content composable so that the sheet wrapper and the
    // LazyColumn receive one shared LazyListState.
    val listState = rememberLazyListState()
    ForexScrollableBottomSheet(
        modifier = Modifier.fillMaxSize(),
        lazyListState = listState,
        onHide = onHide,
        modalSheetState = modalSheetState,
        containerColor = forexColors.primarySurface,
    ) {
        FilterAccountBottomSheetContent(
            onHide = onHide,
            onSave = onSave,
            accounts = accounts,
            selectedAccount = selectedAccount,
            listState = listState
        )
    }
}

/**
 * Builds the list without its own state, so it relies on the caller to pass the same listState
 * that the surrounding sheet was given.
 */
@Composable
fun FilterAccountBottomSheetContent(
    onHide: () -> Unit = { },
    onSave: (UiText, Int?) -> Unit = { _, _ -> },
    accounts: List<Account>,
    selectedAccount: Int?,
    listState: LazyListState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.5.dp),
        state = listState,
        content = {
            item {
                // Because the top gap is a list item, it scrolls away with the rows instead of
                // staying fixed.
                Spacer(modifier = Modifier.height(14.dp))
            }

            item {
                // Leaves accountNumber at its null default, so tapping this row sends null to
                // onSave, and it is checked only when selectedAccount is null.
                AccountOptionCard(
                    text = stringResource("profile_all_accounts").asUiText,
                    onSave = onSave,
                    onHide = onHide,
                    selectedAccount = selectedAccount
                )
            }

            accounts.forEach {
                // Adds one item per account in list order, with no item keys. The label joins
                // userAccountId, the trade type text for serverType, and currency, separated by
                // spaces. The number sent and compared is userAccountId converted to Int.
                item {
                    AccountOptionCard(
                        text = UiText.DynamicString(
                            "${it.userAccountId} ${getAccountTradeTypeText(serverType = it.serverType).asString()} ${it.currency}"
                        ),
                        onSave = onSave,
                        onHide = onHide,
                        accountNumber = it.userAccountId.toInt(),
                        selectedAccount = selectedAccount
                    )
                }
            }
        }
    )
}

@Composable
fun AccountOptionCard(
    text: UiText,
    onSave: (UiText, Int?) -> Unit = { _, _ -> },
    onHide: () -> Unit = { },
    accountNumber: Int? = null,
    selectedAccount: Int?
) {
    // Padding is applied before clip, background and forexClickable, so the 8dp bottom gap stays
    // outside the rounded, coloured and pressable area.
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .background(forexColors.secondarySurface)
            .forexClickable(
                colorPressed = forexColors.pressedOnSurface,
                onClick = remember(onSave, text, accountNumber, onHide) {
                    {
                        // onSave runs before onHide, so the choice is reported before the sheet is
                        // told to close.
                        onSave(text, accountNumber)
                        onHide.invoke()
                    }
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.asString(),
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, bottom = 20.dp),
            color = forexColors.primaryOnLight,
            style = forexTypography.subtitle2Medium14
        )

        // Equality also matches null to null, which is how the all-accounts row gets its check;
        // two accounts with the same converted number would both show it.
        if (selectedAccount == accountNumber) Icon(
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(24.dp),
            tint = forexColors.primaryOnLight
        )
    }
}
