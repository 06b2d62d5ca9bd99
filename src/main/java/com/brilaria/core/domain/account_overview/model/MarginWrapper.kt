package com.brilaria.core.domain.account_overview.model

/**
 * A margin level as shown ([name]) and as a fraction for progress bars ([value]).
 */
data class MarginWrapper(
    val name: String,
    val value: Float,
)
