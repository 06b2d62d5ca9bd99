package com.brilaria.core.domain.profile.about_us.model

/**
 * Company figures shown on the "about us" screen.
 */
data class AboutUsStatistics(
    val accounts: Int,
    val openedOrders: Int,
    val totalOrders: Int,
)
