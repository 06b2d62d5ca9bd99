/*
 * Builds the risk chart legend as four numeric risk levels, each paired with a localized label
 * from the current translations, listed in ascending order from 1.0 to 4.0.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.mapper

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.LocalTranslations

internal object LegendMapper {
    /**
     * Each level's value is the key its label is paired with, and the values rise by 1.0 per
     * level.
     */
    private const val LOW = 1.0
    private const val MEDIUM = 2.0
    private const val HIGH = 3.0
    private const val VERY_HIGH = 4.0

    @Composable
    fun getRiskLegendItems(): List<Pair<Double, UiText>> {
        val translations = LocalTranslations.current
        return listOf(
            (LOW to translations["leaders_search_filters_risk_level_low_title"].getAsUiText()),
            (MEDIUM to translations["leaders_search_filters_risk_level_medium_title"].getAsUiText()),
            (HIGH to translations["leaders_search_filters_risk_level_high_title"].getAsUiText()),
            (VERY_HIGH to translations["leaders_search_filters_risk_level_very_high_title"].getAsUiText())
        )
    }
}
