/*
 * Shows one chart type from assets as a selectable option. It is marked selected when it equals
 * selectedPosition. A click reports the chart type itself, not its index.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexSettingSelectableOption
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartType

/** The chart type at position in assets, as an option that is selected when it is selectedPosition. */
@Composable
internal fun ContentItem(
    assets: List<LeaderChartType>,
    onSelected: (LeaderChartType) -> Unit,
    selectedPosition: LeaderChartType,
    position: Int,
) {
    // position must be a valid index into assets, otherwise this throws IndexOutOfBoundsException.
    val chartType = assets[position]
    ForexSettingSelectableOption(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        text = UiText.DynamicString(chartType.title),
        isSelected = chartType == selectedPosition,
        onSelected = { onSelected(chartType) },
    )
}
