/*
 * Renders the advanced filter's app-bar close button, which hands taps to the shared filter view
 * model's back handler.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel

@Composable
internal fun AppBarBackButton(
    commonVm: FilterViewModel
) {
    // The bound `onBack` reference is remembered per `commonVm`, so recomposition reuses one click
    // lambda until the view model instance changes.
    IconButton(
        onClick = remember(commonVm) {commonVm::onBack }
    ) {
        Icon(Icons.Rounded.Close, null)
    }
}
