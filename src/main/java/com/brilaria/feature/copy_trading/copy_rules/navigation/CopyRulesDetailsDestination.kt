/*
 * Serializable data class carrying one Int, copyRuleId, which kotlinx.serialization can encode and
 * decode.
 */
package com.brilaria.feature.copy_trading.copy_rules.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CopyRulesDetailsDestination(
    val copyRuleId: Int
)
