/*
 * Turns each (multiplier, investment text) pair into the sheet's multiplier error. The validator
 * gives the gap from the recommended multiplier, the multiplier buttons are refreshed, and then a
 * localized higher or lower message, or no error at all, is written to the UI state.
 */
package com.quararo.copy_trading.rule_edit_copy

import com.brilaria.core.util.extension.toDisplayFormat
import com.brilaria.designsystem.getAsUiText
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CopyRuleSheetMultiplierErrorCollector(private val viewModel: CopyRuleSheetViewModel): FlowCollector<Pair<Double?, String>> {
    override suspend fun emit(
        value: Pair<Double?, String>,
    ) {
        // Investment text that does not parse reaches the validator as null.
        val diff = viewModel.copyRuleValidator.getRecommendedMultiplierDiffPercent(value.second.toDoubleOrNull(), value.first)
        viewModel.enableDisableMultiplierButtons()
        viewModel._uiState.update { currentState ->
            currentState.copy(
                multiplierError = when {
                    diff == 0.0 -> {
                        null
                    }
                    diff > 0.0 -> {
                        viewModel.localization.get("copy_rule_settings_multiplier_higher_error_android", diff.toDisplayFormat()).getAsUiText()
                    }
                    else -> {
                        // abs turns a diff of -5.0 into 5.0 before formatting.
                        viewModel.localization.get("copy_rule_settings_multiplier_lower_error_android", abs(diff).toDisplayFormat()).getAsUiText()
                    }
                }
            )
        }
    }
}
