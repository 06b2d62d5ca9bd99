/*
 * Adds a pause-or-dispose handler inside a resume/pause lifecycle effect, telling the widget view
 * model to stop listening to ticks.
 */
package com.brilaria.feature.self_trading.home.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel

internal fun LifecycleResumePauseEffectScope.ListenTicksOnPauseEffect(
    widgetVm: WidgetViewModel
): LifecyclePauseOrDisposeEffectResult = onPauseOrDispose {
    widgetVm.setListenTicks(false)
}
