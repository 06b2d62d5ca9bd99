/*
 * Maps a domain AccountsOverview into a CopyMyAccountItem row. The choice of actions depends on
 * whether the row is archived. JvmName fixes the facade class name that Java callers see.
 */
@file:JvmName("CopyMyAccountItemKt")

package com.brilaria.feature.profile.accounts.accounts_shared.model

import com.brilaria.core.domain.account.model.AccountsOverview

fun AccountsOverview.toCopyTradingItem(isArchived: Boolean = false): CopyMyAccountItem {
    // isSwapFree, isFxPro and isShare4YouLeader are fixed here whatever the overview holds, and
    // favouriteLoading keeps its default of false.
    return CopyMyAccountItem(
        title = if (this.name.isBlank()) this.accNumber else this.name,
        subtitle = ("1:" + this.leverage.value),
        isSwapFree = false,
        id = this.id,
        userAccountId = this.accNumber,
        clientType = this.server.client,
        isFxPro = true,
        isShare4YouLeader = false,
        isShare4YouFollower = this.isShare4YouFollower,
        isArchived = isArchived,
        serverType = this.serverType,
        isFavourite = this.isFavourite,
        expandableActions = if (isArchived) {
            // An archived row offers only UNARCHIVE. An active row gets exactly four actions, in
            // the order listed below.
            listOf(ActionType.UNARCHIVE)
        } else {
            listOf(
                ActionType.DEPOSIT,
                ActionType.WITHDRAW,
                ActionType.TRANSFER,
                ActionType.ARCHIVE,
            )
        }
    )
}
