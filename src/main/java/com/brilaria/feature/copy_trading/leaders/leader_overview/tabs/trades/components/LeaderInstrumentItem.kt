/*
 * Draws one card row for a trading instrument: up to two overlapping icons, a title, a percentage
 * label and a horizontal bar that fills from the left. A single fraction value drives both the
 * label and the bar, so the two always show the same share. The caller supplies all content; the
 * composable holds no state of its own.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.brilaria.core.util.extension.toDisplayFormat
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The label multiplies fraction by 100, while the bar reads it directly on a 0 to 1 scale, so
 * callers pass a share such as 0.4 rather than 40.
 */
@Composable
internal fun LeaderInstrumentItem(
    modifier: Modifier = Modifier,
    title: UiText = UiText.Empty,
    fraction: Float = 0f,
    firstIcon: Int? = null,
    secondIcon: Int? = null,
    progressColor: Color = ForexTheme.colors.secondary,
) {
    ForexCard(
        modifier
            .height(68.dp)
            .fillMaxWidth(),
        ForexTheme.colors.secondarySurface
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp, horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the 34 dp box, two icons are placed diagonally, the first at the top left and the
            // second at the bottom right. A lone first icon is centred. A lone second icon still
            // sits bottom right.
            Box(Modifier.size(34.dp), contentAlignment = Alignment.TopStart) {
                firstIcon?.let { icon ->
                    InstrumentImage(
                        icon,
                        if (secondIcon != null) {
                            Alignment.TopStart
                        } else {
                            Alignment.Center
                        }
                    )
                }
                secondIcon?.let { icon ->
                    InstrumentImage(
                        icon,
                        Alignment.BottomEnd
                    )
                }
            }
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(
                    text = title.asString(),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title4SemiBold14
                        .copy(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            )
                        )
                )
                // For example, fraction 0.125 becomes 12.5, which toDisplayFormat formats before "
                // %" is appended with a leading space.
                Text(
                    text = (100 * fraction).toDisplayFormat() + " %",
                    modifier = Modifier.padding(top = 4.dp),
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.caption1Regular14
                        .copy(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            )
                        )
                )
            }
            // weight(1f) gives the bar all width left after the icons and text. The clip comes
            // after the padding, so the rounded corners shape the bar itself rather than its
            // padded area. A zero gap and the empty stop indicator make the filled part and the
            // track read as one continuous bar.
            LinearProgressIndicator(
                progress = { fraction },
                modifier = Modifier
                    .weight(1f)
                    .height(10.dp)
                    .padding(horizontal = 24.dp)
                    .clip(RoundedCornerShape(20.dp)),
                color = progressColor,
                trackColor = ForexTheme.colors.primarySurface,
                strokeCap = StrokeCap.Square,
                gapSize = 0.dp,
                // No stop indicator at the end of the track
                drawStopIndicator = {}
            )
        }
    }
}

@Composable
private fun Preview() {
    // The parameter defaults read ForexTheme colors, so the item must be rendered inside
    // ForexTheme. Here it shows an empty title, no icons and an empty bar.
    ForexTheme {
        LeaderInstrumentItem()
    }
}
