/*
 * Builds the body of an active trading-account card as a lambda that a caller runs inside a
 * ColumnScope. The account type picks a background image, drawn over a rounded surface colour. A
 * padded inner column stacks the header, the account figures, a divider and a row of action
 * buttons. Header clicks and action buttons all report through onActionClicked with an ActionType,
 * while copy, leverage and stop-loss taps use their own callbacks. A demo archive countdown strip
 * can follow below the padded content.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.accounts_shared.components.AccountActionItem
import com.brilaria.feature.profile.accounts.accounts_shared.components.AccountCardHeader
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountType
import com.brilaria.feature.profile.accounts.my_accounts.model.ClientType

/**
 * Nothing is composed until the caller invokes the returned lambda, and every parameter is
 * captured by it. Equity, balance, leverage, stop loss and daysUntilArchived all arrive as
 * display-ready strings.
 */
@Suppress("FunctionName")
internal fun ActiveAccountCardColumnContent(
    activeMyAccountType: MyAccountType,
    isDemo: Boolean,
    clientType: String,
    accountName: String,
    serverType: String,
    isActiveAccount: Boolean,
    isFavourite: Boolean,
    isFavouriteLoading: Boolean,
    onActionClicked: (ActionType) -> Unit,
    accountNumber: String,
    onNumberCopy: () -> Unit,
    equity: String,
    balance: String,
    leverage: String,
    onChangeLeverage: () -> Unit,
    stopLoss: String,
    onSetEquityStopLoss: () -> Unit,
    expandableActions: List<ActionType>,
    daysUntilArchived: String
): @Composable (ColumnScope.() -> Unit) = {
    val cardBackgroundImage = when (activeMyAccountType) {
        // TRADER, DEMO and LEADER each get their own art, and any other MyAccountType falls
        // through to the transparent gradient.
        MyAccountType.TRADER -> painterResource(R.drawable.bg_trader_account_card)
        MyAccountType.DEMO -> painterResource(R.drawable.bg_demo_account_card)
        MyAccountType.LEADER -> painterResource(R.drawable.bg_leader_account_card)
        else -> painterResource(R.drawable.copy_rules_card_gradient_transperent)
    }
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = forexColors.primarySurface
            )
            .paint(
                painter = cardBackgroundImage,
                contentScale = ContentScale.FillBounds
            )
    ) {
        // The outer column clips to 20dp corners before drawing the colour and then the image, so
        // both are rounded, and the image, stretched with FillBounds, covers the colour. This
        // inner column only adds the 16dp content padding.
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Favourite, unfavourite and rename are each mapped to a fixed ActionType, so the
            // parent handles them in the same place as the bottom action buttons.
            AccountCardHeader(
                accountName = accountName,
                serverType = serverType,
                clientType = clientType,
                isActiveAccount = isActiveAccount,
                isFavourite = isFavourite,
                isFavouriteLoading = isFavouriteLoading,
                myAccountType = activeMyAccountType,
                onFavoriteClicked = { onActionClicked(ActionType.ADD_FAVOURITE) },
                onRemoveFavoriteClicked = { onActionClicked(ActionType.REMOVE_FAVORITE) },
                onRenameClicked = { onActionClicked(ActionType.RENAME) }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Only the account number row passes an explicit colour, 16dp size and copy icon; the
            // leverage and stop-loss rows rely on RowItemClickable's defaults.
            RowItemClickable(
                title = stringResource("accounts_active_number"),
                value = accountNumber,
                onClick = onNumberCopy,
                color = forexColors.primaryOnLight,
                size = 16.dp,
                icon = R.drawable.ic_copy
            )
            RowItem(title = stringResource("accounts_active_equity"), value = equity)
            RowItem(title = stringResource("accounts_active_balance"), value = balance)
            RowItemClickable(
                title = stringResource("create_account_leverage"),
                value = leverage,
                onClick = onChangeLeverage
            )
            RowItemClickable(
                title = stringResource("accounts_active_equity_sl"),
                value = stopLoss,
                onClick = onSetEquityStopLoss
            )

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                thickness = 1.dp,
                color = forexColors.dividerOnSurfacePrimary
            )
            // With exactly four actions, SpaceBetween puts the outer ones flush against both
            // edges. Any other count, including one, uses SpaceEvenly, which also leaves equal
            // gaps at the edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (expandableActions.size == 4) Arrangement.SpaceBetween
                else Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The list order of expandableActions becomes the left-to-right order of the
                // buttons.
                expandableActions.forEach { actionType ->
                    AccountActionItem(
                        actionType = actionType,
                        onClick = { onActionClicked(actionType) }
                    )
                }
            }
        }
        // The strip sits outside the padded column, so its own 8dp side padding sets its inset. It
        // shows only when isDemo is true and ClientType.isMt5Account returns false.
        if (isDemo && !ClientType.isMt5Account(clientType)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = forexColors.secondarySurface
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        append(stringResource("accounts_demo_archive_timer_part_one"))
                        withStyle(
                            style = SpanStyle(color = forexColors.secondary)
                        ) {
                            // With daysUntilArchived "5", the span reads " 5 " followed by the
                            // second string, all in the secondary colour, while the first part
                            // keeps primaryOnLight.
                            append(" $daysUntilArchived ")
                            append(stringResource("accounts_demo_archive_timer_part_two"))
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = forexTypography.caption2Medium12.copy(
                        color = forexColors.primaryOnLight
                    )
                )
            }
        }
    }
}
