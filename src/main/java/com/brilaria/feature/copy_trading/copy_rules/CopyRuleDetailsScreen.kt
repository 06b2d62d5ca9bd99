package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleGeneralDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleLeaderDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleSettingsDisplay

/**
 * Preview state starts from the empty() defaults and overrides only the tag, both general titles
 * and the leader name, so every other field keeps its empty value.
 */
private val copyRuleDetailsScreenPreview: @Composable () -> Unit = {
    val state = CopyRuleDetailsViewModel.CopyRuleDetailsState(
        settings = DetailedCopyRuleSettingsDisplay.empty()
            .copy(tag = "Copy rule tag"),
        general = DetailedCopyRuleGeneralDisplay.empty().copy(
            titlePrimary = "$ 2,000.00",
            titleSecondary = "123522623"
        ),
        leader = DetailedCopyRuleLeaderDisplay.empty().copy(
            name = "Leader name"
        )
    )

    CopyRuleDetailsScreen(state = state)
}
