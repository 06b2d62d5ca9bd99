/*
 * Renders a copy-trading rules screen as a collapsing header above a scrolling list of leader
 * cards. The header switches from a shimmer placeholder to the real summary once uiState reports
 * the rules as loaded. Each list entry separately shows either a shimmer card or a filled card,
 * depending on its item type. Card actions are wrapped so that they forward only non-null
 * identifiers to the caller's callbacks, with the follower id turned into a string. A trailing
 * list item shows an empty-state illustration when the list has no entries at all.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.component.collapse.ForexCollapsingHeaderScreen
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.copy_trading.copy_rules.CopyRulesViewModel
import com.brilaria.feature.copy_trading.copy_rules.StatColor
import com.brilaria.feature.copy_trading.copy_rules.model.CopyRuleItem

/**
 * onTransfer and onDeleteCopyRule default to no-ops, so callers that omit them still get cards
 * whose transfer and delete actions do nothing.
 */
@Composable
internal fun CopyLeadersList(
    modifier: Modifier = Modifier,
    copyRuleLeaderItems: List<CopyRuleItem>,
    onDeposit: (followerTrId: String) -> Unit,
    onWithdraw: (followerTrId: String) -> Unit,
    onTransfer: (followerTrId: String) -> Unit = {},
    onDeleteCopyRule: (CopyRuleItem.CopyRuleLoadedItem) -> Unit = {},
    onLeaderCardClicked: (leaderId: Int) -> Unit,
    uiState: CopyRulesViewModel.CopyRulesState
) {
    ForexCollapsingHeaderScreen(
        modifier = modifier.fillMaxSize(),
        headerContent = { headerScrollState ->
            if (uiState.haveCopyRulesLoaded) {
                CopyRulesHeader(
                    uiState = uiState,
                )
            } else {
                CopyRulesShimmerHeader()
            }
        }
    ) {
        // The content lambda is remembered with the list and every callback as keys, so it is
        // rebuilt only when one of them changes. A caller passing new lambda instances on each
        // recomposition would rebuild it every time.
        val lazyListContent: LazyListScope.() -> Unit = remember(
            copyRuleLeaderItems,
            onLeaderCardClicked,
            onDeposit,
            onWithdraw,
            onTransfer,
            onDeleteCopyRule,
        ) {
            {
                // Entries are identified by index only, so state remembered inside an entry, such
                // as these wrapped callbacks, follows its position rather than its rule when the
                // list shifts.
                items(copyRuleLeaderItems.size) {
                    val copyRuleLeader = copyRuleLeaderItems[it]
                    when (copyRuleLeader) {
                        is CopyRuleItem.CopyRulePlaceholderItem -> {
                            CopyLeaderShimmerCard()
                        }

                        is CopyRuleItem.CopyRuleLoadedItem -> {
                            val copyRuleItem = copyRuleLeader.copyRule
                            // The result colour is derived solely from the rule's profit through
                            // StatColor.
                            val statColor = StatColor.assignStatColor(copyRuleItem.profit)
                            val onCardClicked: () -> Unit = remember(
                                copyRuleItem,
                                onLeaderCardClicked
                            ) {
                                {
                                    // A rule with a null id ignores the click instead of calling
                                    // onLeaderCardClicked.
                                    copyRuleItem.id?.let(onLeaderCardClicked)
                                }
                            }
                            val onCardDeposit: () -> Unit = remember(
                                copyRuleItem,
                                onDeposit
                            ) {
                                {
                                    // A null followerTrId makes deposit a no-op, otherwise it is
                                    // passed on via toString. Withdraw and transfer below use the
                                    // same guard.
                                    copyRuleItem.followerTrId?.let { onDeposit(it.toString()) }
                                }
                            }
                            val onCardWithdraw: () -> Unit = remember(
                                copyRuleItem,
                                onWithdraw
                            ) {
                                {
                                    copyRuleItem.followerTrId?.let { onWithdraw(it.toString()) }
                                }
                            }
                            val onCardTransfer: () -> Unit = remember(
                                copyRuleItem,
                                onTransfer
                            ) {
                                {
                                    copyRuleItem.followerTrId?.let { onTransfer(it.toString()) }
                                }
                            }
                            // The keys use the wrapper item rather than the inner rule, because
                            // the delete callback receives the whole loaded item.
                            val onCardDelete: () -> Unit = remember(onDeleteCopyRule, copyRuleLeader) {
                                {
                                    onDeleteCopyRule(copyRuleLeader)
                                }
                            }

                            CopyLeaderCard(
                                copyRule = copyRuleItem,
                                copyResultColor = statColor,
                                onLeaderCardClicked = onCardClicked,
                                onDepositClicked = onCardDeposit,
                                onWithdrawClicked = onCardWithdraw,
                                onTransferClicked = onCardTransfer,
                                onDeleteCopyRuleClicked = onCardDelete,
                            )
                        }
                    }
                    // The 8dp spacer follows every entry, including the last, and belongs to the
                    // same lazy item as the card.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // This item is present even for a non-empty list, where it renders nothing.
                // Placeholders count as entries, so the empty state stays hidden while shimmer
                // cards are showing.
                item {
                    if (copyRuleLeaderItems.isEmpty()) {
                        ForexEmptyState(
                            modifier = Modifier.fillMaxSize(),
                            image = R.drawable.img_empty_state_archive,
                            titleEmptyState = stringResource("copy_rules_default_empty_state_title"),
                            descriptionEmptyState = stringResource("copy_rules_default_empty_state_description").asUiText
                        )
                    }
                }
            }
        }

        // The LazyColumn gets no modifier, so it uses default sizing inside the collapsing
        // screen's body.
        LazyColumn(
            content = lazyListContent,
        )
    }
}
