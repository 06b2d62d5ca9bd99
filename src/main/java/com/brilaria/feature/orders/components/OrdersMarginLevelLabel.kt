/*
 * Renders one caption line that pairs the uppercased localized margin level title, in the
 * secondary on-light color, with the given margin level value, in the primary on-light color.
 */
package com.brilaria.feature.orders.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.getForexColors

/**
 * Holds the margin level text already formatted; the label adds no formatting and shows the string
 * exactly as given.
 */
class OrdersMarginLevelLabel(private val marginLevel: String) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // The 4 dp bottom padding and the caption style apply to the whole label, to both colored
        // spans alike.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = getForexColors().secondaryOnLight)
                ) {
                    // The trailing space inside the template separates title from value, so a
                    // value of "250%" shows as the uppercased title, one space, then 250%.
                    append("${
                        stringResource("orders_open_header_margin_level").uppercase()
                    } ")
                }
                withStyle(
                    SpanStyle(color = getForexColors().primaryOnLight)
                ) {
                    append(marginLevel)
                }
            }, modifier = Modifier.padding(bottom = 4.dp), style = ForexTheme.typography.caption2Medium12
        )
    }
}
