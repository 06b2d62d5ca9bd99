/*
 * Draws a two-option pill toggle on one Canvas: a filled rounded track, a thin border, a sliding
 * thumb and two text labels laid out with the platform StaticLayout. A tap flips a locally
 * remembered flag, which changes the thumb's target x-offset, and the animated offset drives where
 * the thumb is drawn. Label colors follow the flag at once, while the thumb is still sliding. When
 * the slide animation finishes, the callback runs only if the local flag differs from the
 * isSelfTrading argument.
 */
package com.brilaria.designsystem.component

import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun AccountSwitcher(
    modifier: Modifier = Modifier,
    isSelfTrading: Boolean = true,
    onChangeAccountType: () -> Unit = {},
    trackBorderColor: Color = forexColors.dividerOnBackgroundPrimary,
    trackColor: Color = forexColors.primarySurface,
    activeTextColor: Color = forexColors.primaryOnDark,
    disabledTextColor: Color = forexColors.tertiaryOnLight,
    thumb: Color = forexColors.primary,
    localDensity: Density = LocalDensity.current,
) {
    val width = 120.dp
    val height = 44.dp
    val corner = 30.dp
    val strokeWidth = 0.5.dp
    val thumbWidth = 61.dp
    val gapBetweenThumbAndTrackEdge = 4.dp

    // The remember call has no key, so the flag is seeded from isSelfTrading only once, and later
    // changes to that argument do not reset it.
    var isSelfTradingChecked by remember { mutableStateOf(isSelfTrading) }
    // Sets the thumb's left edge: 4dp when on the left, else 61 - 4 = 57dp. At 57dp the thumb
    // spans 57..118dp of the 120dp track.
    val targetThumbAlignment =
        with(localDensity) {
            if (isSelfTradingChecked) {
                gapBetweenThumbAndTrackEdge.toPx()
            } else {
                (thumbWidth - gapBetweenThumbAndTrackEdge).toPx()
            }
        }

    // The finished listener compares against the isSelfTrading argument, not the previous local
    // value. So two quick taps that land back on the starting side call nothing.
    val animatePosition by animateFloatAsState(
        targetValue = targetThumbAlignment,
        label = "",
        finishedListener = {
            triggerListenerIfTypeChanged(isSelfTrading, isSelfTradingChecked, onChangeAccountType)
        },
    )

    val selfTradingText = stringResource("account_type_switcher_type_self_trading")
    val copyTradingText = stringResource("account_type_switcher_type_copy_trading")

    // Labels are 10dp text wrapped within 37dp.
    val textSizePx = with(localDensity) { 10.dp.toPx() }
    val textMaxWidthPx = with(localDensity) { 37.dp.toPx() }.toInt()

    // These centers match the thumb's centers: 4 + 61/2 = 34.5dp on the left and 57 + 61/2 =
    // 87.5dp on the right. Each label therefore sits under the thumb when it is selected.
    val leftCenterX = with(localDensity) { 34.5.dp.toPx() }
    val rightCenterX = with(localDensity) { 87.5.dp.toPx() }
    val centerY = with(localDensity) { 21.dp.toPx() }

    Canvas(modifier =
    modifier
        .size(width, height)
        .pointerInput(Unit) {
            // Each tap only toggles the local flag. The callback is deferred to the animation's
            // finished listener.
            detectTapGestures(
                onTap = { isSelfTradingChecked = !isSelfTradingChecked },
            )
        },
    ) {
        // Draw order sets layering: track fill, then border, then thumb over the border, then text
        // over the thumb.
        drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(corner.toPx()),
        )

        drawRoundRect(
            color = trackBorderColor,
            cornerRadius = CornerRadius(corner.toPx()),
            style = Stroke(width = strokeWidth.toPx()),
        )

        drawRoundRect(
            color = thumb,
            topLeft = Offset(animatePosition, gapBetweenThumbAndTrackEdge.toPx()),
            size = Size(thumbWidth.toPx(),36.dp.toPx()),
            cornerRadius = CornerRadius(corner.toPx()),
        )

        // Both layouts are rebuilt on every draw pass, including each animation frame, because
        // color is baked into the paint.
        val leftLayout =
            createLayout(
                textSizePx,
                textMaxWidthPx,
                selfTradingText,
                if (isSelfTradingChecked) activeTextColor else disabledTextColor,
            )
        val rightLayout =
            createLayout(
                textSizePx,
                textMaxWidthPx,
                copyTradingText,
                if (isSelfTradingChecked) disabledTextColor else activeTextColor,
            )

        // A StaticLayout draws from the canvas origin, so the canvas is translated to center the
        // layout box on its point. The layout width equals the 37dp wrap width, so the left origin
        // x is 34.5 - 18.5 = 16dp. Saving and restoring keeps the second translate independent of
        // the first.
        drawContext.canvas.nativeCanvas.save()
        drawContext.canvas.nativeCanvas.translate(
            leftCenterX - leftLayout.width / 2f,
            centerY - leftLayout.height / 2f,
        )
        leftLayout.draw(drawContext.canvas.nativeCanvas)
        drawContext.canvas.nativeCanvas
            .restore()

        drawContext.canvas.nativeCanvas.save()
        drawContext.canvas.nativeCanvas.translate(
            rightCenterX - rightLayout.width / 2f,
            centerY - rightLayout.height / 2f,
        )
        rightLayout.draw(drawContext.canvas.nativeCanvas)
        drawContext.canvas.nativeCanvas
            .restore()
    }
}

@Suppress("DEPRECATION")
private fun createLayout(
    textSizePx: Float,
    textMaxWidthPx: Int,
    text: String,
    textColor: Color,
): StaticLayout {
    val tp =
        TextPaint().apply {
            isAntiAlias = true
            textSize = textSizePx
            color = textColor.toArgb()
            // On API 28 and up, weight 510 is requested directly. Older versions fall back to the
            // normal style.
            typeface =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(Typeface.DEFAULT, 510, false)
                } else {
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
        }
    // Text wider than the max width wraps onto more lines, each centered. The spacing values leave
    // line height unchanged.
    val layout =
        StaticLayout.Builder
            .obtain(text, 0, text.length, tp, textMaxWidthPx)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0f, 1f)
            .build()
    return layout
}

private fun triggerListenerIfTypeChanged(
    initialType: Boolean,
    newType: Boolean,
    onChangeAccountType: () -> Unit,
) {
    // Calls the listener only when the two values differ. Equal values do nothing.
    if (initialType != newType) {
        onChangeAccountType()
    }
}

/**
 * Previews the initial left-selected state. The next preview shows the right-selected state.
 */
@ForexPreviews
@Composable
private fun PreviewAccountSwitcherChecked() {
    ForexTheme {
        AccountSwitcher(isSelfTrading = true)
    }
}

@ForexPreviews
@Composable
private fun PreviewAccountSwitcherUnChecked() {
    ForexTheme {
        AccountSwitcher(isSelfTrading = false)
    }
}
