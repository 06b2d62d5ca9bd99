/*
 * Keeps one shared drag-handle lambda, so every sheet that passes it gets the same instance, with
 * 8dp of padding above and 12dp below.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.sheet.DragHandle

internal object ComposableSingletons {
  internal val dragHandle: @Composable () -> Unit = {
    DragHandle(
       paddingValues = PaddingValues(top = 8.dp, bottom = 12.dp))
  }
}
