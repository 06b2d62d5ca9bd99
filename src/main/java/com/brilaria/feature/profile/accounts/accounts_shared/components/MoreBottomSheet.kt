/*
 * Renders an account's "more" actions menu as a bottom sheet, showing only the rows that apply to
 * the account's state. MoreBottomSheet wraps MoreBottomSheetBody in ForexBottomSheet. The body
 * decides which rows appear from three flags, and each row is drawn by MoreItemRow. No state is
 * held here: the caller owns the sheet state and receives each tap through a callback.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The caller's onDismiss becomes the sheet's onHide. The flags and action callbacks pass unchanged
 * to the body, so every default matches the body's own.
 */
@Composable
fun MoreBottomSheet(
    modalSheetState: SheetState,
    isTransferOptionVisible: Boolean = true,
    isActiveAccount: Boolean = false,
    isDemoAccount: Boolean = false,
    onTransfer: () -> Unit = {},
    onSetEquityStopLoss: () -> Unit = {},
    onChangeLeverage: () -> Unit = {},
    onArchive: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismiss,
    ) {
        MoreBottomSheetBody(
            isActiveAccount = isActiveAccount,
            isTransferOptionVisible = isTransferOptionVisible,
            isDemoAccount = isDemoAccount,
            onTransfer = onTransfer,
            onSetEquityStopLoss = onSetEquityStopLoss,
            onChangeLeverage = onChangeLeverage,
            onArchive = onArchive
        )

    }
}

/**
 * Rows come from the flags: Transfer follows isTransferOptionVisible, equity stop loss needs an
 * active account, leverage needs an active non-demo account, and Archive needs an inactive one.
 * For example, an active demo account with transfer hidden shows only the equity stop loss row.
 */
@Composable
private fun MoreBottomSheetBody(
    isActiveAccount: Boolean = false,
    isTransferOptionVisible: Boolean = true,
    isDemoAccount: Boolean = false,
    onTransfer: () -> Unit = {},
    onSetEquityStopLoss: () -> Unit = {},
    onChangeLeverage: () -> Unit = {},
    onArchive: () -> Unit = {},
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        MoreItemRow(
            isVisible = isTransferOptionVisible,
            icon = com.brilaria.designsystem.R.drawable.ic_transfer_24,
            title = stringResource("Transfer"),
            onTap = onTransfer
        )

        MoreItemRow(
            isVisible = isActiveAccount,
            title = stringResource("account_overview_equity_stop_loss"),
            icon = com.brilaria.designsystem.R.drawable.ic_close_24,
            iconPadding = 3.dp,
            onTap = onSetEquityStopLoss
        )


        // Both conditions must hold, so a demo account never gets this row, even when active.
        MoreItemRow(
            isVisible = isActiveAccount && !isDemoAccount,
            title = stringResource("accounts_change_leverage"),
            icon = com.brilaria.designsystem.R.drawable.ic_leverage_24,
            onTap = onChangeLeverage
        )

        // This is the exact opposite of the equity stop loss condition, so that row and this one
        // never appear together.
        MoreItemRow(
            isVisible = !isActiveAccount,
            title = stringResource("accounts_archive"),
            icon = com.brilaria.designsystem.R.drawable.ic_archive_24,
            onTap = onArchive
        )
    }
}

@Composable
private fun MoreItemRow(
    isVisible: Boolean = true,
    @DrawableRes icon: Int,
    iconPadding: Dp = 0.dp,
    title: String,
    onTap: () -> Unit,
) {
    // A hidden row emits nothing, including its trailing spacer, so hidden options leave no empty
    // gaps.
    if (isVisible) {
        Column(
            modifier = Modifier,
        ) {
            // Clip comes before clickable so the press ripple stays inside the rounded corners.
            // Padding comes last so the 16dp inset sits inside the coloured, tappable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(onClick = onTap)
                    .background(ForexTheme.colors.secondarySurface)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon box stays 24dp, and iconPadding shrinks the drawn image inside it. With
                // 3dp the image is 18dp, while the text still lines up with the other rows.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(iconPadding),
                    tint = ForexTheme.colors.primaryOnLight,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = title,
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.subtitle2Medium14,
                )
            }

            // Each visible row, including the last, is followed by an 8dp gap.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Preview
@Composable
private fun MoreBottomSheetContentPreview() {
    // Defaults show an inactive account, so this previews Transfer and Archive.
    MoreBottomSheetBody()
}


@Preview
@Composable
private fun MoreBottomSheetContentActivePreview() {
    // With transfer hidden and demo left false, this previews the equity stop loss and change
    // leverage rows.
    MoreBottomSheetBody(isActiveAccount = true, isTransferOptionVisible = false)
}
