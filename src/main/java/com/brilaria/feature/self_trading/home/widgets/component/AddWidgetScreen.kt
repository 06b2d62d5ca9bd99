/*
 * Shows every widget type that is not yet active as a preview row with an add button, and adds the
 * chosen one through the view model. The rows are filtered from the current state and recomputed
 * whenever the active set changes, so an added widget drops out of the list. All rows share one
 * back-navigation flag and one pager state. While the screen is resumed, the view model listens
 * for ticks and subscribes to the favourites category.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.home.widgets.component

import com.brilaria.common.view_model.getUiState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import com.brilaria.feature.self_trading.home.widgets.component.widget_holder.WidgetHolder
import com.brilaria.feature.self_trading.home.widgets.model.WidgetHolderType

@Composable
fun AddWidgetScreen(
  onBack: () -> Unit = { },
  vm: WidgetViewModel = hiltViewModel(),
) {
  val state = vm.getUiState()
  // Shared by every row's action, so onBack runs at most once even if another tap lands before the
  // screen leaves.
  val isNavigatedBack = remember { mutableStateOf(false) }
  // Keyed on activeWidgets: with 3 of 5 types active, this yields the other 2 in enum order and
  // shrinks after each add.
  val widgetsToAdd = remember(state.activeWidgets) {
    WidgetType.entries.filter { it !in state.activeWidgets }
  }
  // The page count is read from calendarUpdates, so it follows the size of that list.
  val pagerState = rememberPagerState { state.calendarUpdates.size }

  // The Unit key keeps the effect from restarting on recomposition, so it runs on each resume and
  // is undone on pause or dispose.
  LifecycleResumeEffect(Unit) {
    vm.setListenTicks(true)
    vm.subscribeFavouritesCategory()
    onPauseOrDispose {
      vm.setListenTicks(false)
    }
  }

  Scaffold(
    topBar = {
      ForexAppBar(
        title = stringResource("home_add_widget").getAsUiText(),
        onNavigateClicked = onBack
      )
    },
    containerColor = forexColors.primaryBackground,
  ) { padding ->
    LazyColumn(
      contentPadding = PaddingValues(
        start = 16.dp,
        top = padding.calculateTopPadding() + 16.dp,
        end = 16.dp,
        bottom = padding.calculateBottomPadding(),
      ),
    ) {
      // Keying rows by enum name lets animateItem animate a row out once its widget is added.
      items(
        items = widgetsToAdd,
        key = { it.name }
      ) { widget ->
        AddWidgetItem(
          widget = widget,
          pagerState = pagerState,
          state = state,
          onAddWidget = AddWidgetAction(
            vm = vm,
            widgetsToAdd = widgetsToAdd,
            onBack = onBack,
            isNavigatedBack = isNavigatedBack,
          ),
        )
      }
    }
  }
}

/**
 * One row of the add list: the widget in its add holder, with its content drawn as a preview.
 */
@Composable
private fun LazyItemScope.AddWidgetItem(
  widget: WidgetType,
  pagerState: PagerState,
  state: WidgetViewModel.WidgetState,
  onAddWidget: (WidgetType) -> Unit,
) {
  // Only the calendar updates widget gets the pager; every other row passes null.
  WidgetHolder(
    modifier = Modifier.animateItem().padding(bottom = 16.dp),
    widgetType = widget,
    widgetHolderType = WidgetHolderType.ADD,
    addWidget = onAddWidget,
    pagerState = if (widget == WidgetType.CALENDAR_UPDATES) pagerState else null,
    content = { WidgetContent(widget, state)() }
  )
}
