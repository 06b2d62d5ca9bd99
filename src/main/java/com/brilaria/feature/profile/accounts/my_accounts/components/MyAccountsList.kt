package com.brilaria.feature.profile.accounts.my_accounts.components

import androidx.compose.foundation.layout.Spacer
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
    val listState = rememberLazyListState()
    val eventSender = LocalAnalyticsEventSender.current
    // A null list is not counted as empty, so the empty-state row appears only for a loaded list
    // with no items.
    val isAccountListEmpty = accountList?.isEmpty() == true

    // Jump back to the top whenever the list contents change
    LaunchedEffect(accountList) {
        // The key is compared by equality, so a new but equal list does not scroll. This also runs
        // once on first composition.
        listState.scrollToItem(0)
    }
    
    // The content lambda is remembered against every value it reads, so it is rebuilt only when
    // one of them changes. Any new value used inside must be added to this key list, or the list
    // keeps showing the old value.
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
                if (isLoading) {
                    item {
                        ActiveAccountItemShimmer()
                    }
                } else {
                    // With no active account there is no top item, and the header becomes the
                    // first item.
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

                // The header is emitted while loading and after, so it keeps its place when
                // shimmer rows give way to real rows.
                stickyHeader {
                    MyAccountsListStickyHeader(
                        isLoading = isLoading,
                        showFilter = showFilter,
                        onFilterClicked = onFilterClicked,
                        selectedFilter = selectedFilter
                    )
                }

                if (isLoading) {
                    // Five placeholder rows stand in for the account list while loading.
                    items(5) {
                        AccountItemShimmer()
                    }
                } else {
                    accountList?.let {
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

                    if (isAccountListEmpty) {
                        item { EmptyAccountList() }
                    }

                    // Bottom spacing is added only once loading has finished.
                    item {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    )
}
