package com.brilaria.designsystem.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Text, fill and outline colours of a selectable option, selected and not. */
@Immutable
data class ForexSettingSelectableOptionColors(
    val selectedText: Color,
    val unselectedText: Color,
    val selectedContainer: Color,
    val unselectedContainer: Color,
    val selectedBorder: Color,
    val unselectedBorder: Color,
)
