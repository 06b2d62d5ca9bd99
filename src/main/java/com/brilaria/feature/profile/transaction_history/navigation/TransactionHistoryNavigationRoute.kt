/*
 * A serializable singleton object used as the type-safe navigation route for transaction history.
 */
package com.brilaria.feature.profile.transaction_history.navigation

import kotlinx.serialization.Serializable

@Serializable
data object TransactionHistoryNavigationRoute
