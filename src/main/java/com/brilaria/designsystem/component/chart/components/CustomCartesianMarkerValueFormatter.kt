/*
 * Builds the marker label text for a line chart. Each target's point y values are formatted with
 * the supplied DecimalFormat and colored with a single foreground color. Targets are joined with
 * ", ", while points within one target are appended with no separator. equals and hashCode compare
 * only the format and color, so instances built from equal arguments count as equal.
 */
package com.brilaria.designsystem.component.chart.components

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import java.text.DecimalFormat

class CustomCartesianMarkerValueFormatter(
    private val decimalFormat: DecimalFormat,
    private val textColor: Int,
) : CartesianMarkerValueFormatter {
    override fun format(
        context: CartesianDrawingContext,
        targets: List<CartesianMarker.Target>,
    ): CharSequence =
        SpannableStringBuilder()
            .apply {
                targets.forEachIndexed { index, value ->
                    append(value as LineCartesianLayerMarkerTarget, textColor)
                    // The separator is skipped after the last target, so three targets give "a, b,
                    // c".
                    if (index != targets.lastIndex) {
                        append(", ")
                    }
                }
            }

    public fun SpannableStringBuilder.append(target: LineCartesianLayerMarkerTarget, textColor: Int) {
        target.points.forEach { point ->
            append(point.entry.y,textColor)
        }
    }

    fun SpannableStringBuilder.append(y: Double,textColor: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color span from growing over text appended later,
        // such as the ", " separator.
        appendCompat(
            decimalFormat.format(y), ForegroundColorSpan(textColor) , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun SpannableStringBuilder.appendCompat(text: CharSequence, what: Any, flags: Int) =
        append(text, what, flags)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomCartesianMarkerValueFormatter

        if (decimalFormat != other.decimalFormat) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = decimalFormat.hashCode()
        // Combines both fields with the usual 31 multiplier, matching the fields that equals
        // compares.
        result = 31 * result + textColor
        return result
    }

}
