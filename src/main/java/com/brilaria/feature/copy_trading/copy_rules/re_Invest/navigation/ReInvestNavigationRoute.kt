/*
 * Declares the serializable, argument-free route object for the re-invest destination.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ReInvestNavigationRoute
