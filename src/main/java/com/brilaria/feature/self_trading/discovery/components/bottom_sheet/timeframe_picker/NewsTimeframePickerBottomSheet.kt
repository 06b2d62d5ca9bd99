/*
 * Shows a modal bottom sheet where the user picks a news timeframe (all, intraday, daily or
 * weekly) for a product tab. The outer composable gets a Hilt view model, calls its restore step
 * whenever visibility or tab changes, and passes UI state and view-model callbacks to the
 * stateless Content. Content draws a title row, four choice chips and an apply button, and routes
 * every tap back to the view model. Applying hides the sheet, hands the view model's filter to the
 * caller, then calls save.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.discovery.components.calendar_filters.CalendarFilterButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsTimeframePickerBottomSheet(
    tab: ProductType?,
    show: Boolean,
    onHide: () -> Unit,
    onSave: (NewsTimeframePickerFilter) -> Unit
) {
    val vm = hiltViewModel<NewsTimeframePickerViewModel>()

    // This effect sits before the early return, so it stays in composition while the sheet is
    // hidden. restore therefore runs again whenever show or tab changes, including when show turns
    // false or tab becomes null.
    LaunchedEffect(show, tab) {
        vm.restore(tab)
    }

    // Nothing is drawn while hidden or when no tab is given, so the sheet state and the UI-state
    // collection below exist only while the sheet is open.
    if (!show || tab == null) return

    // Passing true skips the partially expanded state, so the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(true)
    // Collection stops while the lifecycle is below STARTED. Reading the value here makes the
    // sheet recompose on each new UiState.
    val uiState = vm.uiState.collectAsStateWithLifecycle().value
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
        containerShape = shape,
    ) {
        // Order on apply: hide the sheet, give the caller vm.filter as it stands before save is
        // called, then call vm.save().
        Content(
            uiState = uiState,
            setTimeframe = vm::setTimeframe,
            save = {
                onHide()
                onSave(vm.filter)

                vm.save()
            },
            onClear = vm::clearFilters,
        )
    }
}

@Composable
internal fun Content(
    uiState: NewsTimeframePickerViewModel.UiState,
    setTimeframe: (NewsTimeframe) -> Unit,
    save: () -> Unit,
    onClear: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource("chart_settings_timeframe"),
                modifier = Modifier
                    .weight(1f),
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle1SemiBold16
            )
            // The clear action appears only when a timeframe other than ALL is selected, so ALL
            // works as the no-filter state in this sheet.
            if (uiState.enabledTimeframe != NewsTimeframe.ALL) {
                TextButton(
                    content = {
                        Text(
                            stringResource("copy_rule_settings_clear_filter"),
                        )
                    },
                    onClick = onClear
                )
            }
        }
        FlowRow(
            modifier = Modifier.padding(bottom = 28.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip compares its own constant with enabledTimeframe, so at most one chip is
            // marked selected. A tap sends that constant through setTimeframe, and the new state
            // comes back through uiState.
            CalendarFilterButton(
                selected = uiState.enabledTimeframe == NewsTimeframe.ALL,
                text = stringResource("copy_rule_settings_all"),
                onClick = { setTimeframe(NewsTimeframe.ALL) }
            )
            CalendarFilterButton(
                selected = uiState.enabledTimeframe == NewsTimeframe.INTRADAY,
                text = stringResource("analytics_screen_list_section_intraday_title"),
                onClick = { setTimeframe(NewsTimeframe.INTRADAY) }
            )
            CalendarFilterButton(
                selected = uiState.enabledTimeframe == NewsTimeframe.DAILY,
                text = stringResource("discovery_timeframe_daily"),
                onClick = { setTimeframe(NewsTimeframe.DAILY) }
            )
            CalendarFilterButton(
                selected = uiState.enabledTimeframe == NewsTimeframe.WEEKLY,
                text = stringResource("discovery_timeframe_weekly"),
                onClick = { setTimeframe(NewsTimeframe.WEEKLY) }
            )
        }
        // Whether apply can be pressed comes from the view model's enableButton, not from the
        // chips.
        ForexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            enabled = uiState.enableButton,
            text = UiText.DynamicString(stringResource("calendar_apply")),
            onClick = save
        )
    }
}

/**
 * Renders the stateless Content in light and dark themes, using a default UiState and callbacks
 * that do nothing, so no view model is needed.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    ForexTheme {
        Content(
            uiState = NewsTimeframePickerViewModel.UiState(),
            setTimeframe = {},
            save = {},
            onClear = {}
        )
    }
}
