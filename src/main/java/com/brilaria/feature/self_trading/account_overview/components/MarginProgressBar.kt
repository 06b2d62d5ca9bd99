/*
 * Draws a thin bar of three overlapping colour bands and a round marker that sits on it at the
 * margin level. A green base fills the width, an amber band covers it up to marginCall and a red
 * band covers it up to stopOutLevel, all read as fractions of the bar from 0 to 1. The outer bar
 * reports its measured pixel width into state, and that width, converted to Dp, lets the marker
 * work out its offset. The marker's border colour comes from whichever band its clamped level
 * falls in.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilaria.core.util.extension.toDp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun MarginProgressBar(
    modifier: Modifier = Modifier,
    stopOutLevel: Float,
    marginCall: Float,
    marginLevel: Float,
) {
    // Stays 0 until onSizeChanged runs after the first layout, so the marker is first placed as if
    // the bar had no width and moves once the bar is measured.
    var progressBarWidth by remember { mutableIntStateOf(0) }

    // Both children are centred, so the 12dp marker starts at the bar's midpoint; the indicator's
    // offset is worked out from that point.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = modifier.fillMaxWidth().height(4.dp)
                .clip(RoundedCornerShape(size = 32.dp))
                .background(color = ForexTheme.colors.successButtonDefault)
                .onSizeChanged { intSize -> progressBarWidth = intSize.width },
            contentAlignment = Alignment.TopStart,
        ) {
            // Painted over the green base, so green stays visible only past the marginCall
            // fraction; for example, 0.5 leaves the right half green.
            Box(
                modifier = Modifier.fillMaxWidth(fraction = marginCall)
                    .height(4.dp)
                    .clip(RoundedCornerShape(size = 32.dp))
                    .background(color = ForexTheme.colors.warning),
                contentAlignment = Alignment.TopStart,
            ) {
                // This fraction applies to the marginCall segment's width, so it is scaled back to
                // the whole bar: marginCall 0.5 and stopOutLevel 0.2 paint the first 20% of the bar.
                Box(
                    modifier = Modifier.fillMaxWidth(
                        fraction = if (marginCall > 0f) stopOutLevel / marginCall else 0f,
                    )
                        .height(4.dp)
                        .clip(RoundedCornerShape(size = 32.dp))
                        .background(color = ForexTheme.colors.dangerousPrimaryButtonDefault),
                )
            }
        }

        // Declared after the bar in the same Box, so it draws on top of the bands.
        MarginProgressBarIndicator(
            marginLevel = marginLevel,
            progressBarWidth = progressBarWidth.toDp(),
            stopOutLevel = stopOutLevel,
            marginCall = marginCall,
        )
    }
}

@Composable
private fun MarginProgressBarIndicator(
    marginLevel: Float,
    progressBarWidth: Dp,
    stopOutLevel: Float,
    marginCall: Float,
) {
    // Keeps the marker within the bar's ends; for example, a level of 1.4 is drawn at 1.
    val clampedMarginLevel = marginLevel.coerceIn(minimumValue = 0f, maximumValue = 1f)

    // The marker starts centred, so subtracting half the width maps level 0 to the left end and 1
    // to the right end; for a 300dp bar at level 0.25 the offset is 75 - 150 = -75dp.
    Box(
        modifier = Modifier.offset(
            x = (progressBarWidth * clampedMarginLevel) - (progressBarWidth / 2),
        ).size(12.dp)
            .clip(shape = CircleShape)
            .background(ForexTheme.colors.primarySurface)
            .border(
                width = 2.dp,
                color = getIndicatorBorderColor(
                    clampedMarginLevel = clampedMarginLevel,
                    stopOutLevel = stopOutLevel,
                    marginCall = marginCall,
                ),
                shape = CircleShape,
            ),
    )
}

/**
 * Marked Composable because ForexTheme.colors is read from the composition.
 */
@Composable
private fun getIndicatorBorderColor(
    clampedMarginLevel: Float,
    stopOutLevel: Float,
    marginCall: Float,
): Color = when {
    // The checks run in order, so a level exactly equal to stopOutLevel is red and one equal to
    // marginCall is amber.
    clampedMarginLevel in 0f..stopOutLevel -> ForexTheme.colors.dangerousPrimaryButtonDefault
    clampedMarginLevel in stopOutLevel..marginCall -> ForexTheme.colors.warning
    clampedMarginLevel in marginCall..1f -> ForexTheme.colors.successButtonDefault
    else -> ForexTheme.colors.primary
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
