/*
 * Holds the display data for one account row in a profile accounts list. It derives its category
 * once, at construction, from the archive, demo, leader and partner flags.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.model

data class MyAccountItem(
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
    val expandableActions: List<ActionType> = listOf(),
    val serverType: String = "",
    val isDemo: Boolean,
    val isArchived: Boolean = false,
    val isPartner: Boolean = false,
    val daysUntilDemoArchive: Int? = 0,
    val favouriteLoading: Boolean = false
) {
    /**
     * Conditions are checked in order, so archived beats demo and demo beats the leader and
     * partner checks: an archived demo account is ARCHIVED, and a partner leader is PARTNER.
     */
    val accountType: MyAccountType = when {
        isArchived -> MyAccountType.ARCHIVED
        isDemo -> MyAccountType.DEMO
        !isShare4YouLeader && !isPartner -> MyAccountType.TRADER
        isShare4YouLeader && !isPartner -> MyAccountType.LEADER
        else -> MyAccountType.PARTNER
    }

    companion object {
        const val CLASS_CLASSIC = "classic"
        const val CLASS_CLASSIC_NDD = "classic_ndd"
        const val CLASS_PRO_STP = "pro_stp"
        const val CLASS_DEMO = "demo"
        const val CLASS_CENT = "cent"
        const val CLASS_CENT_STANDARD = "cent_standard"
        const val CLASS_CENT_NDD = "cent_ndd"
        const val CLASS_ST_PRO_STP = "pro_stp_standard"
    }
}
