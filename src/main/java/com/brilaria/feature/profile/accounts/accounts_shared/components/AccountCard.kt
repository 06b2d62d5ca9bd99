/*
 * Renders one trading account as a rounded card: a header with name, stats, server and client type
 * plus favourite and rename controls, a divider, a row of action items, and up to two optional
 * notices below. The header's three callbacks and every action item report back through the single
 * onActionClicked callback as an ActionType, so the caller decides what each action does. The two
 * notices depend only on the isDemo, isMt5 and isFxPro flags. The previews at the end render the
 * card with different flag combinations and action counts.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountType

/**
 * Stateless composable: everything shown comes from its parameters, and it keeps no state beyond
 * remembered click lambdas. daysUntilArchived is only read when the demo banner is shown. An empty
 * expandableActions list still lays out the padded action row, which then has no children.
 */
@Composable
fun AccountCard(
    modifier: Modifier = Modifier,
    accountName: String,
    accountStats: String,
    accountServerType: String,
    accountClientType: String,
    isFavourite: Boolean = false,
    isFavouriteLoading: Boolean = false,
    isActiveAccount: Boolean = false,
    isFxPro: Boolean = true,
    isDemo: Boolean = false,
    isMt5: Boolean = true,
    daysUntilArchived: String = "",
    myAccountType: MyAccountType,
    expandableActions: List<ActionType> = emptyList(),
    onActionClicked: (ActionType) -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(
                color = ForexTheme.colors.primarySurface,
                shape = RoundedCornerShape(20.dp)
            )
            .fillMaxWidth()
    ) {

        // The archive banner applies only to demo accounts that are not MT5. For example, isDemo =
        // true with isMt5 = false shows it, while an MT5 demo or any live account does not.
        val isNonMt5DemoAccount = isDemo && !isMt5
        // Each header lambda is remembered with onActionClicked as its key. The header therefore
        // gets the same lambda instance across recompositions until the caller passes a different
        // callback.
        val addFavouriteClickAction = remember(onActionClicked) { {
            onActionClicked(ActionType.ADD_FAVOURITE)
        } }
        val removeFavouriteClickAction = remember(onActionClicked) { { 
            onActionClicked(ActionType.REMOVE_FAVORITE)
        } }
        val renameClickAction = remember(onActionClicked) { {
            onActionClicked(ActionType.RENAME)
        } }

        AccountCardHeader(
            Modifier.padding(16.dp),
            accountName = accountName,
            accountStats = accountStats,
            serverType = accountServerType,
            clientType = accountClientType,
            isActiveAccount = isActiveAccount,
            isFavourite = isFavourite,
            isFavouriteLoading = isFavouriteLoading,
            myAccountType = myAccountType,
            onFavoriteClicked = addFavouriteClickAction,
            onRemoveFavoriteClicked = removeFavouriteClickAction,
            onRenameClicked = renameClickAction
        )
        // The divider is inset by 16dp horizontally, matching the header padding, so it does not
        // reach the card's rounded edges.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = ForexTheme.colors.dividerOnSurfacePrimary
        )
        // The spacing depends on the number of actions. Exactly four actions use SpaceBetween,
        // which pins the first and last items to the row edges. Any other count, such as three,
        // uses SpaceEvenly, which leaves equal gaps before, between and after the items.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = if(expandableActions.size == 4) Arrangement.SpaceBetween else Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            
            // The click lambda is keyed on both the callback and the action. A remember call
            // inside forEach is tied to its position, so if the list is reordered the action key
            // forces a new lambda rather than reusing one bound to the old action.
            expandableActions.forEach { action ->
                
                val onClickAction = remember(onActionClicked, action) { {
                    onActionClicked(action)
                } }
                
                AccountActionItem(action, onClickAction)
            }
        }

        if (isNonMt5DemoAccount) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = ForexTheme.colors.secondarySurface
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first text part keeps the caption colour. The day count and the second part
                // are drawn in the secondary colour. With daysUntilArchived = "5" the text reads
                // part one, then " 5 ", then part two. With the default empty string only the two
                // spaces remain between the parts.
                val annotatedString = buildAnnotatedString {
                    append(stringResource("accounts_demo_archive_timer_part_one"))
                    withStyle(SpanStyle(color = ForexTheme.colors.secondary)) {
                        append(" $daysUntilArchived ")
                        append(stringResource("accounts_demo_archive_timer_part_two"))
                    }
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    style = ForexTheme.typography.caption2Medium12.copy(
                        color = ForexTheme.colors.primaryOnLight,
                    )
                )
            }
        }
        
        // The padding before background acts as an outer margin around the tinted box. The padding
        // after background is the inner spacing around the text.
        if (!isFxPro) {
            Text(
                modifier = Modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .background(
                        color = forexColors.secondarySurface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                text = stringResource("accounts_not_for_trading_info"),
                color = forexColors.primaryOnLight,
                textAlign = TextAlign.Center,
                style = forexTypography.body2Medium12,
            )
        }
    }
}

/**
 * This preview is an MT5 demo account, so no archive banner appears. Its four actions exercise the
 * SpaceBetween layout.
 */
@Composable
@Preview
private fun PreviewWithActions() {
    ForexTheme(true) {
        AccountCard(
            accountName = "Name",
            accountStats = "$250 - 1:500 - MT5",
            accountServerType = "Example-Server",
            accountClientType = "Classic",
            isFavourite = true,
            isActiveAccount = true,
            isDemo = true,
            isFxPro = true,
            myAccountType = MyAccountType.TRADER,
            expandableActions = listOf(
                ActionType.RENAME,
                ActionType.ADD_FAVOURITE,
                ActionType.WITHDRAW,
                ActionType.TRANSFER,
            ),
            onActionClicked = {})
    }
}

/**
 * Here isDemo = true with isMt5 = false shows the archive banner, and isFxPro = false adds the
 * not-for-trading notice. No daysUntilArchived is passed, so the banner shows the empty default.
 * The three actions use SpaceEvenly.
 */
@Composable
@Preview
private fun PreviewWithActions2() {
    ForexTheme(true) {
        AccountCard(
            accountName = "Islamic Account",
            accountStats = "$250 - 1:500 - MT4",
            accountServerType = "Example-Server",
            accountClientType = "Classic",
            isFxPro = false,
            isDemo = true,
            isMt5 = false,
            myAccountType = MyAccountType.TRADER,
            expandableActions = listOf(
                ActionType.RENAME,
                ActionType.ADD_FAVOURITE,
                ActionType.TRANSFER,
            ),
            onActionClicked = {})
    }
}

/**
 * PreviewLightDark renders this one in both light and dark modes. It is a live, non-MT5 account,
 * so only the not-for-trading notice appears. It also shows the favourite loading state together
 * with four actions.
 */
@Composable
@PreviewLightDark
private fun PreviewWithActions3() {
    ForexTheme(false) {
        AccountCard(
            accountName = "Multiple My Accounts Name",
            accountStats = "$250 - 1:500 - MT4",
            accountServerType = "Example-Server",
            accountClientType = "Classic",
            isFavourite = true,
            isFavouriteLoading = true,
            isFxPro = false,
            isDemo = false,
            isMt5 = false,
            myAccountType = MyAccountType.TRADER,
            expandableActions = listOf(
                ActionType.RENAME,
                ActionType.REMOVE_FAVORITE,
                ActionType.TRANSFER,
                ActionType.WITHDRAW,
            ),
            onActionClicked = {})
    }
}
