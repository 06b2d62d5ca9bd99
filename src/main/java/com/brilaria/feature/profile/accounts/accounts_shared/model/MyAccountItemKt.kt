/*
 * Maps domain account data into MyAccountItem rows for the accounts list. Self-trading items get
 * their actions from the active, demo, pro and partner flags, while archived overview items always
 * get a single unarchive action and are always marked pro.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.model

import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.user.model.AccountData

/**
 * The title falls back to the account's userAccountId when the name is blank; isPartner,
 * clientType, isFavourite and isShare4YouLeader are read from the receiver.
 */
fun AccountData.toSelfTradingAccount(
    isActive: Boolean,
    isDemo: Boolean,
    daysUntilDemoArchive: Int? = null
) =
    (account.name.takeIf { it.isNotBlank() } ?: account.userAccountId).let { title ->

        val serverType = account.serverType
        val isProAccount = account.isFxPro

        // A leverage value of 100 gives "1:100"; a missing leverage gives an empty subtitle.
        val subtitle = account.mLeverage?.value?.let { "1:$it" } ?: ""
        val id = account.id
        val userAccountId = account.userAccountId
        val isFxPro = isProAccount

        val expandableActions = mutableListOf<ActionType>()

        val isActiveReal = !isDemo && isActive
        val isInactive = !isActive

        if (!isPartner) {
            expandableActions.add(ActionType.DEPOSIT)
        }

        if (!isDemo) {
            expandableActions.add(ActionType.WITHDRAW)
        }

        // Pro accounts get TRANSFER only when active and real; non-pro accounts always get it.
        if (isActiveReal || !isProAccount) {
            expandableActions.add(ActionType.TRANSFER)
        }
        if (isInactive && isProAccount) {
            expandableActions.add(ActionType.SWITCH)
        }

        if (isPartner)
            expandableActions.add(ActionType.ARCHIVE)

        // Example: an inactive real pro non-partner account ends with DEPOSIT, WITHDRAW, SWITCH
        // and MORE; the same account when active gets DEPOSIT, WITHDRAW and TRANSFER.
        if (!isActive && !isDemo && !isPartner) {
            expandableActions.add(ActionType.MORE)
        }

        val expandableActionsList = expandableActions.toList()

        MyAccountItem(
            title = title,
            subtitle = subtitle,
            id = id,
            userAccountId = userAccountId,
            clientType = clientType,
            isFavourite = isFavourite,
            isFxPro = isFxPro,
            serverType = serverType,
            isDemo = isDemo,
            isShare4YouLeader = isShare4YouLeader,
            expandableActions = expandableActionsList,
            isPartner = isPartner,
            daysUntilDemoArchive = daysUntilDemoArchive
        )
    }

fun AccountsOverview.toArchiveTradingItem(isArchived: Boolean) =
    (name.takeIf { it.isNotBlank() } ?: accNumber).let { title ->

        val subtitle = "1:" + leverage.value
        val userAccountId = accNumber
        val clientType = server.client
        val isFxPro = true
        // The comparison ignores case, so a serverType of "Demo" marks the item as demo.
        val isDemo = serverType.lowercase() == "demo"
        val expandableActions = listOf(ActionType.UNARCHIVE)

        MyAccountItem(
            title = title,
            subtitle = subtitle,
            id = id,
            userAccountId = userAccountId,
            clientType = clientType,
            isFavourite = isFavourite,
            isFxPro = isFxPro,
            isShare4YouFollower = isShare4YouFollower,
            expandableActions = expandableActions,
            serverType = serverType,
            isDemo = isDemo,
            isArchived = isArchived,
        )

    }
