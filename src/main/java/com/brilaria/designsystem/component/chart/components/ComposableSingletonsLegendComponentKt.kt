/*
 * Holds one preview lambda that renders LegendComponent with five color-to-label pairs: four
 * primary and one warning, each labeled with a dynamic string. Being an object property, the
 * lambda is created once and reused.
 */
package com.brilaria.designsystem.component.chart.components

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Suppress("ktlint:standard:class-naming", "ktlint:standard:function-naming")
internal object ComposableSingletonsLegendComponentKt {
    internal val legendComponentPreviewContent: @Composable () -> Unit = {
        LegendComponent(
            items = listOf(
                ForexTheme.colors.primary to UiText.DynamicString("Primary"),
                ForexTheme.colors.warning to UiText.DynamicString("Warning"),
                ForexTheme.colors.primary to UiText.DynamicString("Primary"),
                ForexTheme.colors.primary to UiText.DynamicString("Primary"),
                ForexTheme.colors.primary to UiText.DynamicString("Primary"),
            )
        )
    }
}
