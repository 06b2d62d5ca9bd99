/*
 * Holds the display state of one copy-trading account row. Every field has a default except
 * isFxPro, which each caller must pass. accountType is derived from isArchived.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.model

data class CopyMyAccountItem(
    val title: String = "",
    val subtitle: String = "",
    val isSwapFree: Boolean = false,
    val id: String = "",
    val userAccountId: String = "",
    val clientType: String = "",
    val isFavourite: Boolean = false,
    val isFxPro: Boolean,
    val isShare4YouLeader: Boolean = false,
    val isShare4YouFollower: Boolean = false,
    val expandableActions: List<ActionType> = emptyList(),
    val serverType: String = "",
    val isArchived: Boolean = false,
    val favouriteLoading: Boolean = false
) {
    /**
     * This property sits outside the primary constructor, so it is left out of equals, hashCode,
     * toString and copy parameters, but copy() still recomputes it. For example, isArchived = true
     * gives ARCHIVED.
     */
    val accountType: MyAccountType =

            if (isArchived) MyAccountType.ARCHIVED else MyAccountType.COPY

}
