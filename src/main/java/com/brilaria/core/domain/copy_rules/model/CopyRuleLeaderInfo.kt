package com.brilaria.core.domain.copy_rules.model

/**
 * The leader a copy rule follows, as the rule list shows it.
 */
data class CopyRuleLeaderInfo(
    val id: Int,
    val accountId: Int,
    val name: String,
    val avatar: String?,
    val countryCode: String?,
    val gain: Double,
    val risk: Int,
    val isArchived: Boolean,
    val isPublic: Boolean,
)
