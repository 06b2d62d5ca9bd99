/*
 * Builds the accounts screen as one lazy column: a card for the active account at the top, a
 * sticky filter header, then one card per listed account, an empty state and a bottom spacer.
 * While isLoading is true, shimmer placeholders take the place of the active card, the header and
 * exactly five account rows. The content lambda is remembered against every value it reads, so the
 * item layout is rebuilt only when one of those values changes. Actions from both kinds of card
 * reach the single onActionClicked callback, and its Boolean argument tells whether the active
 * card raised them.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.feature.profile.accounts.accounts_shared.components.AccountCard
import com.brilaria.feature.profile.accounts.accounts_shared.components.MyAccountsCardShimmer
import com.brilaria.feature.profile.accounts.accounts_shared.components.MyAccountsHeaderShimmer
import com.brilaria.feature.profile.accounts.accounts_shared.components.MyAccountsStickyHeader
import com.brilaria.feature.profile.accounts.my_accounts.model.ClientType
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountItem
import com.brilaria.feature.profile.accounts.my_accounts.model.AccountDynamicStats

@Composable
internal fun MyAccountsList(
    modifier: Modifier = Modifier,
    accountList: List<MyAccountItem>?,
    activeAccount: MyAccountItem?,
    activeAccountLeverage: String,
    dynamicStats: AccountDynamicStats,
    selectedFilter: AccountItemType,
    showFilter: Boolean,
    onActionClicked: (ActionType, MyAccountItem, isActive: Boolean) -> Unit = { _, _, _ -> },
    onFilterClicked: () -> Unit = {},
    onChangeLeverage: () -> Unit = {},
    onSetEquityStopLoss: () -> Unit = {},
    onNumberCopy: () -> Unit = {},
    isLoading: Boolean,
) {
    // The list state is remembered across recompositions, so scroll position is kept unless the
    // effect below resets it.
    val listState = rememberLazyListState()
    val eventSender = LocalAnalyticsEventSender.current
    // A null list counts as not empty: null gives false, so neither account rows nor the empty
    // state appear; only a non-null list of size 0 gives true.
    val isAccountListEmpty = accountList?.isEmpty() == true

    // Jump back to the top whenever the list contents change
    LaunchedEffect(accountList) {
        // Effect keys are compared with equals, so a new list instance equal to the previous one
        // does not scroll. The effect also runs on first composition, where scrolling to item 0
        // changes nothing.
        listState.scrollToItem(0)
    }
    
    // The remember keys list every value the inner lambda captures; a value read inside but left
    // out of the keys would stay at its old value in the rendered items.
    LazyColumn(
        modifier = modifier,
        state = listState,
        content = remember(
            isLoading,
            activeAccount,
            accountList,
            isAccountListEmpty,
            dynamicStats,
            activeAccountLeverage,
            onActionClicked,
            onChangeLeverage,
            eventSender,
            onSetEquityStopLoss,
            onNumberCopy,
            selectedFilter,
            showFilter,
            onFilterClicked
        ) {
            {
                // During loading the shimmer card is shown even when activeAccount is null; once
                // loaded, a null activeAccount adds no top item at all.
                if (isLoading) {
                    item {
                        ActiveAccountItemShimmer()
                    }
                } else {
                    activeAccount?.let {
                        item {
                            ActiveAccountItem(
                                accountItem = activeAccount,
                                dynamicStats = dynamicStats,
                                leverage = activeAccountLeverage,
                                onActionClicked = onActionClicked,
                                onChangeLeverage = onChangeLeverage,
                                eventSender = eventSender,
                                onSetEquityStopLoss = onSetEquityStopLoss,
                                onNumberCopy = onNumberCopy
                            )
                        }
                    }
                }

                // The header is added in both states so it stays pinned while scrolling;
                // MyAccountsListStickyHeader picks the shimmer or the real header itself.
                stickyHeader {
                    MyAccountsListStickyHeader(
                        isLoading = isLoading,
                        showFilter = showFilter,
                        onFilterClicked = onFilterClicked,
                        selectedFilter = selectedFilter
                    )
                }

                if (isLoading) {
                    // The placeholder count is fixed at five, whatever the size of the list that
                    // later arrives.
                    items(5) {
                        AccountItemShimmer()
                    }
                } else {
                    accountList?.let {
                        // Each entry of accountList becomes one non-active AccountItem row, with
                        // this composable's name passed as the source.
                        itemsSafe(
                            items = accountList,
                            source = "MyAccountsList"
                        ) { accountItem ->
                            AccountItem(
                                accountItem = accountItem,
                                onActionClicked = onActionClicked
                            )
                        }
                    }

                    // The empty state sits below the sticky header and appears only once loaded
                    // with a non-null, empty list.
                    if (isAccountListEmpty) {
                        item { EmptyAccountList() }
                    }

                    // The trailing spacer is added only in the loaded state, after the rows or the
                    // empty state.
                    item {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    )
}

@Composable
private fun ActiveAccountItemShimmer() {
    // The padding matches ActiveAccountItem's, so the content below stays in place when the
    // shimmer is swapped for the real card.
    ActiveAccountShimmerCard(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))
}

/**
 * The active account's card; its actions are reported with isActive = true.
 */
@Composable
private fun ActiveAccountItem(
    accountItem: MyAccountItem,
    dynamicStats: AccountDynamicStats,
    leverage: String,
    onActionClicked: (ActionType, MyAccountItem, isActive: Boolean) -> Unit,
    onChangeLeverage: () -> Unit,
    @Suppress("UNUSED_PARAMETER") eventSender: AnalyticsEventSender,
    onSetEquityStopLoss: () -> Unit,
    onNumberCopy: () -> Unit,
) {
    // Stop loss, equity and balance come from dynamicStats, while the remaining fields come from
    // the account item. daysUntilDemoArchive is turned into text, so 3 becomes "3" and null
    // becomes "".
    ActiveAccountCard(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        accountName = accountItem.title,
        leverage = leverage,
        stopLoss = dynamicStats.stopLossText,
        serverType = accountItem.serverType,
        clientType = accountItem.clientType,
        isActiveAccount = true,
        isFavourite = accountItem.isFavourite,
        isFavouriteLoading = accountItem.favouriteLoading,
        isDemo = accountItem.isDemo,
        activeMyAccountType = accountItem.accountType,
        equity = dynamicStats.equity,
        balance = dynamicStats.balance,
        daysUntilArchived = accountItem.daysUntilDemoArchive?.toString().orEmpty(),
        expandableActions = accountItem.expandableActions,
        onActionClicked = { onActionClicked(it, accountItem, true) },
        onChangeLeverage = onChangeLeverage,
        onSetEquityStopLoss = onSetEquityStopLoss,
        onNumberCopy = onNumberCopy,
        accountNumber = accountItem.userAccountId,
    )
}

@Composable
private fun MyAccountsListStickyHeader(
    isLoading: Boolean,
    showFilter: Boolean,
    onFilterClicked: () -> Unit,
    selectedFilter: AccountItemType,
) {
    if (isLoading) {
        MyAccountsHeaderShimmer()
    } else {
        // The header label is the text of selectedFilter, obtained inside AccountItemType's scope
        // and wrapped as UiText; showFilter and the click callback are passed through unchanged.
        MyAccountsStickyHeader(
            value = with(AccountItemType) { selectedFilter.getText() }.asUiText,
            showFilter = showFilter,
            onClick = onFilterClicked,
        )
    }
}

@Composable
private fun AccountItemShimmer() {
    MyAccountsCardShimmer()
}

/**
 * A card of a not-active account; its actions are reported with isActive = false.
 */
@Composable
private fun AccountItem(
    accountItem: MyAccountItem,
    onActionClicked: (ActionType, MyAccountItem, isActive: Boolean) -> Unit,
) {
    // isMt5 is derived from the client type through ClientType.isMt5Account rather than read from
    // the item; the 8 dp bottom padding spaces consecutive cards.
    AccountCard(
        modifier = Modifier.padding(bottom = 8.dp),
        accountName = accountItem.title,
        accountStats = accountItem.subtitle,
        accountServerType = accountItem.serverType,
        accountClientType = accountItem.clientType,
        isFavourite = accountItem.isFavourite,
        isFavouriteLoading = accountItem.favouriteLoading,
        isFxPro = accountItem.isFxPro,
        isDemo = accountItem.isDemo,
        isMt5 = ClientType.isMt5Account(accountItem.clientType),
        daysUntilArchived = accountItem.daysUntilDemoArchive?.toString().orEmpty(),
        myAccountType = accountItem.accountType,
        expandableActions = accountItem.expandableActions,
        onActionClicked = { onActionClicked(it, accountItem, false) },
    )
}

@Composable
private fun EmptyAccountList() {
    // The title and description are looked up by string key through the design system's
    // stringResource, and only the description is wrapped as UiText.
    ForexEmptyState(
        modifier = Modifier.padding(top = 32.dp),
        image = R.drawable.img_empty_state_archive,
        titleEmptyState = stringResource("accounts_empty_title"),
        descriptionEmptyState = stringResource("accounts_empty_description").asUiText,
    )
}
