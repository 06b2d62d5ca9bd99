/*
 * Lists copy-trading accounts in a lazy column of account cards, or shows shimmer placeholders
 * while loading. Each card passes the action it picked, together with its own account, to the
 * single onActionClicked callback. That way the caller learns which account the action belongs to.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.profile.accounts.accounts_shared.components.AccountCard
import com.brilaria.feature.profile.accounts.accounts_shared.components.MyAccountsCardShimmer
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.CopyMyAccountItem

/**
 * The copy-trading accounts as cards; five shimmer cards stand in while loading. A null list shows
 * no cards.
 */
@Composable
internal fun CopyMyAccountsList(
    modifier: Modifier = Modifier,
    accountsList: List<CopyMyAccountItem>?,
    isLoading: Boolean,
    onActionClicked: (ActionType, CopyMyAccountItem) -> Unit = { _, _ -> },
) {
    LazyColumn(modifier = modifier) {
        // While loading, the account list is ignored entirely, even if it already holds accounts.
        if (isLoading) {
            // The count of five is fixed and does not depend on how many accounts exist.
            items(5) {
                MyAccountsCardShimmer()
            }
        } else {
            // A null list is treated as empty, which gives no cards but still adds the trailing
            // spacer. Each card's 8 dp bottom padding spaces the cards apart.
            items(accountsList.orEmpty()) { account ->
                AccountCard(
                    modifier = Modifier.padding(bottom = 8.dp),
                    accountName = account.title,
                    accountStats = account.subtitle,
                    accountServerType = account.serverType,
                    accountClientType = account.clientType,
                    isFavourite = account.isFavourite,
                    isFavouriteLoading = account.favouriteLoading,
                    isFxPro = account.isFxPro,
                    myAccountType = account.accountType,
                    expandableActions = account.expandableActions,
                    onActionClicked = { onActionClicked(it, account) },
                )
            }
            // The 32 dp spacer is added after the cards only when not loading. It leaves room at
            // the end of the scrollable list.
            item {
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
