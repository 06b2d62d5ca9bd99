/*
 * Shows a modal bottom sheet where the user picks which news trends (bullish, neutral, bearish) to
 * filter by for a product tab, with the selection state held in a Hilt view model. Whenever the
 * sheet is shown or the tab changes, the view model restores its state for that tab. The sheet
 * then renders the view model's UiState through Content. Chip taps go to setTrend and the Clear
 * button to clearFilters. The apply button hides the sheet, hands vm.filters to the caller's
 * onSave and only then calls vm.save().
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.discovery.model.NewsTrend
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.discovery.components.calendar_filters.CalendarFilterButton

@Composable
fun NewsTrendPickerBottomSheet(
    tab: ProductType?,
    show: Boolean,
    onHide: () -> Unit,
    onSave: (List<NewsTrendPickerFilter>) -> Unit,
) {
    val vm: NewsTrendPickerViewModel = hiltViewModel()
    // Keyed on both show and tab, so restore runs each time the sheet opens or closes or the tab
    // changes. That includes runs with a null tab and runs while the sheet is hidden.
    LaunchedEffect(show, tab) { vm.restore(tab) }
    when {
        // Nothing is drawn when the sheet is hidden or no tab is given. The view model and the
        // effect above still run in that case, because they sit before this branch.
        !show || tab == null -> {}
        else -> {
            // With partial expansion skipped, the sheet opens straight to its fully expanded
            // state.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val uiState by vm.uiState.collectAsStateWithLifecycle()

            // In the save lambda, onSave reads vm.filters before vm.save() is called, so the
            // caller gets the filters as they stand at that moment.
            ForexBottomSheet(
                modalSheetState = sheetState,
                containerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                onHide = onHide,
                content = {
                    Content(
                        uiState = uiState,
                        setTrend = vm::setTrend,
                        save = {
                            onHide()
                            onSave(vm.filters)
                            vm.save()
                        },
                        onClear = vm::clearFilters,
                    )
                },
            )
        }
    }
}

@Composable
private fun Content(
    uiState: NewsTrendPickerViewModel.UiState,
    setTrend: (NewsTrend) -> Unit,
    save: () -> Unit,
    onClear: () -> Unit,
) {
    // When the ALL trend is in the enabled set, the label shows no count. Otherwise the set size
    // is appended: with BULLISH and BEARISH enabled, the label becomes the apply text followed by
    // " (2)".
    val applyCount = when {
        uiState.enabledTrends.contains(NewsTrend.ALL) -> stringResource("calendar_apply")
        else -> stringResource("calendar_apply") + " (${uiState.enabledTrends.size})"
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 0.dp
        ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.padding(
                top = 12.dp,
                bottom = 16.dp,
                start = 0.dp,
                end = 0.dp
            ).height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight of 1 lets the title take the remaining row width, which pushes the
            // optional Clear button to the trailing edge.
            Text(
                text = stringResource("discovery_trend_picker_market_trend"),
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle1SemiBold16,
                modifier = Modifier.weight(1f),
            )
            // Clear is offered only while ALL is not among the enabled trends. Tapping it calls
            // clearFilters on the view model.
            when {
                uiState.enabledTrends.contains(NewsTrend.ALL) -> Unit
                else -> TextButton(
                    content = { Text(text = "Clear") },
                    onClick = onClear
                )
            }
        }
        // FlowRow wraps the three chips onto further lines when the width runs out, with 8 dp
        // spacing both across and between lines.
        FlowRow(
            modifier = Modifier.padding(bottom = 28.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip shows as selected when its trend is in enabledTrends. A tap passes that
            // trend to setTrend, and the view model decides how the set changes.
            CalendarFilterButton(
                selected = uiState.enabledTrends.contains(NewsTrend.BULLISH),
                text = stringResource("discovery_trend_picker_bullish"),
                iconRes = R.drawable.ic_analysis_trendline,
            ) { setTrend(NewsTrend.BULLISH) }
            CalendarFilterButton(
                selected = uiState.enabledTrends.contains(NewsTrend.NEUTRAL),
                text = stringResource("discovery_trend_picker_neutral"),
                iconRes = R.drawable.ic_neutral_trand,
            ) { setTrend(NewsTrend.NEUTRAL) }
            CalendarFilterButton(
                selected = uiState.enabledTrends.contains(NewsTrend.BEARISH),
                text = stringResource("discovery_trend_picker_bearish"),
                iconRes = R.drawable.ic_analysis_trendline_down,
            ) { setTrend(NewsTrend.BEARISH) }
        }
        // Whether the apply button can be pressed comes entirely from uiState.enableButton. The
        // label computed above is wrapped as a dynamic string.
        ForexButton(
            enabled = uiState.enableButton,
            text = UiText.DynamicString(value = applyCount),
            onClick = save,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
