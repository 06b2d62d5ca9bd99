package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.runtime.MutableState
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel

// Adds the widget and leaves the screen once the last available widget has been added.
internal class AddWidgetAction(
  private val vm: WidgetViewModel,
  private val widgetsToAdd: List<WidgetType>,
  private val onBack: () -> Unit,
  private val isNavigatedBack: MutableState<Boolean>,
) : (WidgetType) -> Unit {
  override fun invoke(widget: WidgetType) {
    vm.addWidget(widget)
    // widgetsToAdd predates this add, so size 1 means the final widget; the flag stops a repeat
    // tap calling onBack again.
    if (widgetsToAdd.size <= 1 && !isNavigatedBack.value) {
      onBack()
      isNavigatedBack.value = true
    }
  }
}
