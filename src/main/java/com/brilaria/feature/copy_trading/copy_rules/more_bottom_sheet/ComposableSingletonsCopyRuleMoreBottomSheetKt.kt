/*
 * Holds two composable lambdas that each call MoreBottomSheetOptions with the edit and delete
 * drawables, hard-coded English labels and two ForexTheme colors. The colors are read each time a
 * lambda is composed, not when the object is created.
 */
package com.brilaria.feature.copy_trading.copy_rules.more_bottom_sheet

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Each lambda is created once, when the object is first accessed, and the same instance is handed
 * to every caller; neither lambda keeps state of its own.
 */
internal object ComposableSingletonsCopyRuleMoreBottomSheetKt {
  // Edit and delete options with the default modifier and callbacks
  internal val moreOptionsLightPreviewContent: @Composable () -> Unit = {
    MoreBottomSheetOptions(
        editDrawable = R.drawable.ic_copy_leader_edit,
        editText = UiText.DynamicString("Edit"),
        editTextColor = ForexTheme.colors.primaryOnLight,
        deleteDrawable = R.drawable.ic_copy_leader_delete,
        deleteText = UiText.DynamicString("Delete"),
        deleteTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault
    )
  }

  /**
   * Passes the same arguments as moreOptionsLightPreviewContent, so both render identical options.
   */
  internal val moreOptionsDarkPreviewContent: @Composable () -> Unit = {
    MoreBottomSheetOptions(
        editDrawable = R.drawable.ic_copy_leader_edit,
        editText = UiText.DynamicString("Edit"),
        editTextColor = ForexTheme.colors.primaryOnLight,
        deleteDrawable = R.drawable.ic_copy_leader_delete,
        deleteText = UiText.DynamicString("Delete"),
        deleteTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault
    )
  }
}
