/*
 * Supplies the top bar's action slot: an add button that opens the add-widget flow, shown
 * according to the WidgetState snapshot given at construction.
 */
package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel

internal class TopBarActions(
    private val state: WidgetViewModel.WidgetState,
    private val navigateToAddWidget: () -> Unit,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) = with(rowScope) {
        // Hide the add button once every widget type is active
        if (state.activeWidgets.size < WidgetType.entries.size) {
            // For example, with three widget types and two active, 2 < 3 shows the button; with
            // all three active, it is not drawn.
            TextButton(onClick = navigateToAddWidget) {
                // The icon has no content description, so screen readers get no label for it.
                Icon(imageVector = Icons.Rounded.Add, contentDescription = null)
            }
        }
    }
}
