/*
 * Shows a modal bottom sheet for choosing a leader chart type. ChartTypeBottomSheet wraps Content
 * in ForexBottomSheet, and Content builds a lazy list with one ContentItem row per chart type
 * between two 16dp spacers. A tap runs onSelected and then onHide.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartType

/**
 * Only the selected type and the list are required; by default the sheet state is remembered
 * across recompositions.
 */
@Composable
fun ChartTypeBottomSheet(
    modifier: Modifier = Modifier,
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    onHide: () -> Unit = {},
    selectedChartType: LeaderChartType,
    chartTypes: List<LeaderChartType>,
    onSelected: (LeaderChartType) -> Unit = {}
) {

    ForexBottomSheet(
        modifier = modifier,
        modalSheetState = modalSheetState,
        onHide = onHide
    ) {
        // Picking a chart type also closes the sheet.
        Content(selectedChartType, chartTypes = chartTypes) {
            // The caller gets the choice before the hide request runs.
            onSelected(it)
            onHide()
        }
    }

}

@Composable
fun Content(
    selectedChartType: LeaderChartType,
    chartTypes: List<LeaderChartType>,
    onSelected: (LeaderChartType) -> Unit = {},
) {
    LazyColumn {
        item { Spacer(modifier = Modifier.height(16.dp)) }

        // Rows are keyed by index, so an empty list shows only the two spacers.
        items(chartTypes.size) {
            // Each row gets the whole list plus its own index; selectedPosition receives the
            // selected chart type, not an index.
            ContentItem(
                assets = chartTypes,
                onSelected = onSelected,
                selectedPosition = selectedChartType,
                position = it
            )
        }

        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}

@Composable
private fun Preview() {
    ForexTheme {

    }
}
