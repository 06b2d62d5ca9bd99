/*
 * Typed route for the filter screen, holding the active tab.
 */
package com.brilaria.feature.profile.transaction_history.filters.navigation

import com.brilaria.core.domain.transaction_history.model.TransactionTab
import kotlinx.serialization.Serializable

/**
 * Navigation encodes the route via kotlinx.serialization, so TransactionTab must be serializable.
 */
@Serializable
data class TransactionFilterNavigationRoute(val selectedTab: TransactionTab)
