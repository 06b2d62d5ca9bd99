/*
 * Draws a rounded card summing up one leader from plain parameters, with no state of its own. The
 * top row holds a circular avatar, the title, an optional tag, the followers count and a risk
 * indicator. A copy button appears there only when requested. Below it a large gain percentage
 * sits beside a sparkline chart, and an optional expected-profit strip can follow. Two private
 * Float extensions build the gain text and pick its colour, and two previews render the same
 * sample data in light and dark themes.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.model.RiskLevel
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.chart.SimpleChart
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

import kotlin.math.roundToInt

@Composable
internal fun LeaderCard(
    modifier: Modifier = Modifier,
    onCopyClick: () -> Unit = {},
    showCopyButton: Boolean = false,
    gain: Float,
    title: UiText,
    tag: UiText?,
    followersCount: String,
    isFavourite: Boolean,
    risk: RiskLevel,
    avatarUrl: String?,
    expectedProfit: String?,
    monthText: String,
    chartPoints: Leader.ChartPoints = Leader.ChartPoints()
) {
    Column(
        modifier = modifier
            .background(
                color = forexColors.primarySurface,
                shape = RoundedCornerShape(20.dp)
            )
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            Box(modifier = Modifier) {
                // The avatar is loaded from avatarUrl with a crossfade, shown at 60dp and clipped
                // to a circle; a null contentDescription marks it as decorative for accessibility
                // services.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(avatarUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                )
            }
            // weight(1f) gives this column whatever width is left after the avatar and the
            // optional 40dp button, so a long title wraps instead of pushing the button off the
            // card.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                Column {
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = title.asString(),
                        color = forexColors.primaryOnLight,
                        style = forexTypography.subtitle1Bold16
                    )

                    // When tag is null the second line is not composed at all, so no blank
                    // 2dp-padded row is left behind.
                    tag?.let {
                        Text(
                            modifier = Modifier.padding(bottom = 2.dp),
                            text = it.asString(),
                            color = forexColors.secondaryOnLight,
                            style = forexTypography.body1Regular14
                        )
                    }
                }
                Row {
                    Row(
                        modifier = Modifier.padding(top = 0.5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = followersCount,
                            style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
                        )
                        // A small dot drawable with 8dp on each side separates the followers count
                        // from the risk label.
                        Image(
                            painter = painterResource(R.drawable.ic_ellipse_4),
                            contentDescription = null,
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )
                        Text(
                            text = stringResource("leaders_risk_title"),
                            style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
                        )
                    }
                    // The risk indicator sits to the right of the label row rather than inside it.
                    RiskLevelIndicator(modifier = Modifier.padding(start = 4.dp), risk = risk)
                }
            }
            // The button exists only when showCopyButton is true, so onCopyClick can fire only in
            // that case. Zero content padding lets the 20dp icon sit centred in the 40dp square,
            // and the icon is tinted white explicitly.
            if (showCopyButton) {
                Button(
                    onClick = onCopyClick,
                    modifier = Modifier.size(40.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = forexColors.primary,
                        contentColor = Color.Unspecified
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_instr_link),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(4.dp))
        // The fixed 56dp height bounds both the gain text and the chart; the chart then fills the
        // rest of the row after a 45dp start gap.
        Row(
            modifier = Modifier
                .height(56.dp)
                .padding(horizontal = 16.dp)
        ) {
            Column {
                Text(
                    modifier = Modifier.padding(bottom = 6.dp),
                    text = UiText.DynamicString(gain.getGainString()).asString(),
                    color = gain.getGainColor(),
                    style = forexTypography.title1Medium28
                )
                Text(
                    text = stringResource("leaders_gain_30_days"),
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.caption2Regular12
                )
            }

            // yMin is the smallest chart value, or null when gainYPoints is empty. isGainPositive
            // uses the same gain >= 1 threshold as the green colour, so a gain of 0.4 reads "+0%",
            // stays neutral grey and is not treated as positive by the chart.
            SimpleChart(
                Modifier
                    .fillMaxSize()
                    .padding(start = 45.dp),
                yMax = chartPoints.yMax,
                yMin = chartPoints.gainYPoints.minOrNull()?.toFloat(),
                yCollection = chartPoints.gainYPoints,
                isGainPositive = gain >= 1
            )
        }

        Spacer(modifier = Modifier.height(16.dp))


        // The strip is shown only for a non-null, non-empty expectedProfit, and the two strings
        // are joined with no separator: "+238%" and "/month" give "+238%/month".
        if (!expectedProfit.isNullOrEmpty()) {
            ExpectedProfitCard(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                "$expectedProfit$monthText"
            )
        }
    }
}

/**
 * A plus sign is added for zero and positive values, and negatives keep the minus from the rounded
 * number. For example, 41f gives "+41%" and -3.6f rounds to -4 for "-4%". A value of -0.3f gets no
 * plus and rounds to 0, so it prints "0%".
 */
private fun Float.getGainString(): String =
    "${if (this >= 0) "+" else ""}${roundToInt()}%"

/**
 * This is composable because it reads theme colours. It sorts gain into three bands: 1 or more is
 * success, below 0 is danger, and the range from 0 up to 1 uses the neutral secondary colour.
 */
@Composable
private fun Float.getGainColor(): Color = when {
    this >= 1 -> forexColors.successButtonDefault
    this < 0 -> forexColors.dangerousPrimaryButtonDefault
    else -> forexColors.secondaryOnLight
}

/**
 * This preview uses the light theme with fixed sample values. avatarUrl is null, so no image is
 * requested.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        LeaderCard(
            gain = 41f,
            title = UiText.DynamicString("leader_name"),
            tag = UiText.DynamicString("@leader_tag"),
            followersCount = "301",
            isFavourite = false,
            risk = RiskLevel.fromValue(1),
            avatarUrl = null,
            expectedProfit = "+238%",
            monthText = "/month"
        )
    }
}

/**
 * This preview shows the same sample card with darkTheme set to true, to check the colours in the
 * dark palette.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true
    ) {
        LeaderCard(
            gain = 41f,
            title = UiText.DynamicString("leader_name"),
            tag = UiText.DynamicString("@leader_tag"),
            followersCount = "301",
            isFavourite = false,
            risk = RiskLevel.fromValue(1),
            avatarUrl = null,
            expectedProfit = "+238%",
            monthText = "/month"
        )
    }
}
