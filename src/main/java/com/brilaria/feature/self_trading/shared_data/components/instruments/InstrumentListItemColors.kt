package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.forexColors

/**
 * The colour of an instrument's name in a list row; readable only during composition.
 */
val INSTRUMENT_LIST_ITEM_NAME_COLOR: Color
    @Composable
    get() = forexColors.primaryOnLight
