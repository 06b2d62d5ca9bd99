package com.brilaria.feature.self_trading.account_overview.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable so it can act as the account overview's type-safe navigation destination.
 */
@Serializable
data object AccountOverviewDestination
