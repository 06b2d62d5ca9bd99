/*
 * Draws a chart toolbar with three parts: a settings button showing the current chart
 * representation's icon, a scrollable strip with one chip per time frame, and a fullscreen button.
 * The caller owns both the selected resolution and the chart type. A chip tap only reports that
 * chip's resolution through onTimeFrameChanged, so the highlight moves only after the caller
 * passes the new resolution back in. Each chip animates its look whenever its selected flag flips.
 */
package com.brilaria.feature.self_trading.trading_chart.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.core.util.extension.conditional
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexIconButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.buttons.model.IconButtonSize
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.trading_chart.model.ChartRepresentationType
import com.brilaria.feature.self_trading.trading_chart.model.TimeFramePeriod

@Composable
internal fun ChartQuickSettingsRow(
    modifier: Modifier = Modifier,
    selectedTimeFrame: ChartConstants.Resolution,
    selectedChartType: ChartConstants.ChartType,
    onTimeFrameChanged: (ChartConstants.Resolution) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenFullscreenTradingChart: () -> Unit
) {
    // remember keeps the array of every TimeFramePeriod entry across recompositions, so the chips
    // appear in enum declaration order.
    val maxTimeFramePeriod = remember { TimeFramePeriod.entries.toTypedArray() }
    // This is recomputed on each recomposition from selectedChartType, and only its icon is read,
    // by the settings button below.
    val chartTypeField = ChartRepresentationType.fromChartType(selectedChartType)

    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The icon reflects the current chart type, but a tap calls onOpenSettings rather than
        // changing the type here.
        ForexIconButton(
            modifier = Modifier,
            icon = chartTypeField.icon,
            buttonSize = IconButtonSize.EXTRA_SMALL,
            colorVariant = ColorVariant.SECONDARY,
            onClick = onOpenSettings
        )
        Spacer(modifier = Modifier.width(6.dp))

        // weight(1f) gives the strip whatever width remains after both buttons and spacers, and
        // horizontalScroll lets the chips run past that width instead of being squeezed.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .height(32.dp)
                .background(
                    color = forexColors.primarySurface,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(2.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A chip counts as selected when its resolution equals selectedTimeFrame. If several
            // entries share that resolution, all of them highlight. If none match, no chip does.
            for (tp in maxTimeFramePeriod) {
                TimeFrameSelector(
                    timeFrame = tp,
                    isSelected = tp.resolution == selectedTimeFrame,
                    onTimeFrameChanged = onTimeFrameChanged
                )
            }
        }

        Spacer(modifier = Modifier.width(6.dp))

        ForexIconButton(
            modifier = Modifier,
            icon = R.drawable.ic_chart_fullscreen,
            buttonSize = IconButtonSize.EXTRA_SMALL,
            colorVariant = ColorVariant.SECONDARY,
            onClick = onOpenFullscreenTradingChart
        )
    }
}

@Composable
private fun TimeFrameSelector(
    timeFrame: TimeFramePeriod,
    isSelected: Boolean,
    onTimeFrameChanged: (ChartConstants.Resolution) -> Unit
) {
    // Keying AnimatedContent on the selected flag animates between the two chip looks, rather than
    // swapping colour and style instantly.
    AnimatedContent(
        targetState = isSelected
    ) { selected ->

        Text(
            text = timeFrame.title.asString(),
            color = if (selected) {
                forexColors.primaryOnLight
            } else {
                forexColors.secondaryOnLight
            },
            style = if (selected) {
                forexTypography.body2Medium12
            } else {
                forexTypography.caption2Regular12
            },
            modifier = Modifier
                .conditional(selected) {
                    // The background is applied before the padding, so the rounded highlight also
                    // covers the 8dp by 6dp padded area around the text.
                    background(
                        color = forexColors.secondarySurface,
                        shape = RoundedCornerShape(10.dp)
                    )
                }
                .padding(
                    horizontal = 8.dp,
                    vertical = 6.dp
                )
                .noIndicationClickable {
                    // This fires even for the chip that is already selected, so the callback may
                    // receive the current resolution again.
                    onTimeFrameChanged(timeFrame.resolution)
                }
        )
    }
}

@Preview
@Composable
private fun ChartQuickSettingsRowPreview() {
    ForexTheme() {

    }
}
