/*
 * Groups margin level, margin call and stop-out level, each as a label and a fraction.
 */
package com.brilaria.core.domain.account_overview.model

data class AccountOverviewMarginData(
    val marginLevel: MarginWrapper,
    val marginCall: MarginWrapper,
    val stopOutLevel: MarginWrapper,
)
