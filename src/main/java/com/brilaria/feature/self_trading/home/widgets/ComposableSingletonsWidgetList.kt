/*
 * Provides a composable lambda that emits no UI for any widget type.
 */
package com.brilaria.feature.self_trading.home.widgets

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.home.model.WidgetType

/**
 * A top-level val, so all callers share this one lambda instance.
 */
internal val noWidgetContent: @Composable (WidgetType) -> Unit = {}
