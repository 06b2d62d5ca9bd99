/*
 * Renders one copy rule as a tappable card. It stacks the leader header, an optional archived
 * warning, a divider, the profit, equity and balance stats, and a row of action buttons. The
 * leader's archived flag drives most of the layout: it disables the card tap, shows the warning,
 * is passed down to the header and stats, and picks which buttons appear. The card keeps no state
 * of its own. Every action goes out through a callback that defaults to a no-op.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexPreviews
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.copy_rules.StatColor

/**
 * copyResultColor comes from the caller, not from copyRule, and is turned into a display color by
 * StatColor.getStatColor before it reaches the stats block.
 */
@Composable
fun CopyLeaderCard(
    modifier: Modifier = Modifier,
    copyRule: CopyRuleListItem,
    copyResultColor: StatColor,
    onLeaderCardClicked: () -> Unit = {},
    onDepositClicked: () -> Unit = {},
    onWithdrawClicked: () -> Unit = {},
    onTransferClicked: () -> Unit = {},
    onDeleteCopyRuleClicked: () -> Unit = {},
) {
    // An archived leader disables the card, so onLeaderCardClicked never fires for it. The
    // disabled colors match the enabled ones, so the card looks the same and only stops reacting
    // to taps.
    Card(
        onClick = onLeaderCardClicked,
        modifier = modifier.fillMaxWidth(),
        enabled = !copyRule.leader.isArchived,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface,
            contentColor = ForexTheme.colors.primaryOnLight,
            disabledContentColor = ForexTheme.colors.primaryOnLight,
            disabledContainerColor = ForexTheme.colors.primarySurface,
        ),
    ) {
        // The leader's name is the title and the rule's own name is the tag. isPrivateLeader is
        // the negation of leader.isPublic.
        CopyLeaderCardHeader(
            avatarUrl = copyRule.leader.avatar,
            isArchived = copyRule.leader.isArchived,
            leaderTitle = UiText.DynamicString(copyRule.leader.name),
            leaderTag = UiText.DynamicString(copyRule.name),
            isPrivateLeader = !copyRule.leader.isPublic,
        )

        // The warning row and the spacer above it are composed only when the leader is archived.
        // Otherwise the divider follows the header directly.
        if (copyRule.leader.isArchived) {
            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Color.Unspecified keeps the drawable's own colors. The description is null
                // because the text beside the icon carries the message.
                Icon(
                    painter = painterResource(R.drawable.ic_attention),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
                Spacer(Modifier.width(10.dp))
                // The title and message strings are joined with a literal "! ", giving a single
                // line of the form "Title! Message".
                Text(
                    text = stringResource(key = "copy_rules_leader_account_archived_alert_title") +
                            "! " +
                            stringResource(key = "copy_rules_leader_account_archived_alert_message"),
                    style = ForexTheme.typography.caption2Regular12
                        .copy(
                            color = ForexTheme.colors.primaryOnLight
                        )
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(16.dp),
            thickness = 1.dp,
            color = ForexTheme.colors.dividerOnSurfacePrimary
        )

        // The three values are preformatted strings from copyRule, shown as given. Only the color
        // goes through a mapping.
        CopyLeaderCardStats(
            copyResultValue = UiText.DynamicString(copyRule.profitFormatted),
            copyResultColor = StatColor.getStatColor(copyResultColor),
            equityValue = UiText.DynamicString(copyRule.equityFormatted),
            balanceValue = UiText.DynamicString(copyRule.balanceFormatted),
            isArchived = copyRule.leader.isArchived
        )

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This exact comparison is done on a Double. With balance 0.0 and an archived leader,
            // only a delete button is shown, and it fills the row. With balance 5.0 and an
            // archived leader, the row shows Withdraw and Transfer. With a leader that is not
            // archived, the row shows Withdraw and Deposit whatever the balance is.
            if (copyRule.balance == 0.0 && copyRule.leader.isArchived) {
                ForexButton(
                    text = stringResource(key = "copy_rule_delete_button_title").getAsUiText(),
                    colorVariant = ColorVariant.DANGEROUS_SECONDARY,
                    onClick = onDeleteCopyRuleClicked,
                    modifier = Modifier.weight(1f),
                )
            } else {
                // Both buttons use weight(1f), so they split the width left after the 12dp spacer
                // into equal halves.
                ForexButton(
                    text = stringResource(key = "copy_rules_withdraw_button_title").getAsUiText(),
                    colorVariant = ColorVariant.SECONDARY,
                    onClick = onWithdrawClicked,
                    modifier = Modifier.weight(1f),
                )

                Spacer(Modifier.width(12.dp))

                // The archived flag swaps the second button from Deposit to Transfer. Withdraw is
                // kept in both cases.
                if (copyRule.leader.isArchived) {
                    ForexButton(
                        text = stringResource(key = "copy_rules_transfer_button_title").getAsUiText(),
                        onClick = onTransferClicked,
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    ForexButton(
                        text = stringResource(key = "copy_rules_deposit_button_title").getAsUiText(),
                        onClick = onDepositClicked,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * The three previews cover the light theme with a positive color, long texts with a red result,
 * and the dark theme. They leave every callback at its no-op default.
 */
@ForexPreviews
@Composable
private fun Preview() {
    ForexTheme(darkTheme = false) {
        CopyLeaderCard(
            copyRule = LeaderPreview,
            copyResultColor = StatColor.GREEN,
        )
    }
}

@ForexPreviews
@Composable
private fun PreviewWithLongText() {
    ForexTheme(darkTheme = false) {
        CopyLeaderCard(
            copyRule = LeaderWithLongTextPreview,
            copyResultColor = StatColor.RED,
        )
    }
}

@ForexPreviews
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        CopyLeaderCard(
            copyRule = LeaderPreview,
            copyResultColor = StatColor.GREEN,
        )
    }
}
