/*
 * Draws a filled circle with an outline ring at the center of the bounds it receives. The radius
 * is fixed and does not depend on the size of those bounds.
 */
package com.brilaria.designsystem.component.chart

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.core.common.DrawingContext
import com.patrykandpatrick.vico.core.common.component.Component

internal class CircleComponent(
    private val fillColor: Color,
    private val borderColor: Color,
    private val radius: Float,
    private val borderWidthDp: Float
) : Component {
    /**
     * Both paints are built once per instance and reused on every draw.
     */
    private val fillPaint = Paint().apply { color = fillColor.toArgb(); isAntiAlias = true }
    private val borderPaint = Paint().apply {
        color = borderColor.toArgb(); isAntiAlias = true; style = Paint.Style.STROKE; strokeWidth = borderWidthDp
    }

    override fun draw(context: DrawingContext, left: Float, top: Float, right: Float, bottom: Float) {
        val canvas = context.canvas
        val cx = (left + right) / 2f
        val cy = (top + bottom) / 2f
        // A stroke is centered on its path, so drawing it at radius plus half the width puts the
        // ring just outside the fill. For example, radius 6 and width 2 give a ring from 6 to 8.
        // The fill is drawn second so it covers any overlap.
        canvas.drawCircle(cx, cy, radius + borderWidthDp / 2f, borderPaint)
        canvas.drawCircle(cx, cy, radius, fillPaint)
    }
}
