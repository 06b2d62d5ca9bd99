/*
 * Renders a fixed-width share card for one trading instrument, along with previews of it. The card
 * freezes the instrument data and leverage from its first composition. Its layout is a decorative
 * background image behind a column holding the name, a leverage badge, an optional return section,
 * two label/value pairs and an optional captured image. The hasOrders flag decides whether the two
 * pairs read as profit/loss and open positions, or as current buy and sell. A small extension maps
 * the profit/loss state to the color of the return value.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.instruments.model.InstrumentShareData
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * A card displaying instrument information for sharing.
 *
 * This composable displays comprehensive instrument data including ROI, profit/loss, open positions,
 * and current buy/sell information.
 *
 * @param modifier Modifier for styling and layout customization
 * @param instrumentShareData Formatted instrument data to display
 * @param leverage Leverage string displayed next to the instrument name
 * @param capturedBitmap Optional image shown at the bottom of the card
 */
@Composable
internal fun InstrumentShareCard(
    modifier: Modifier = Modifier,
    instrumentShareData: InstrumentShareData?,
    leverage: String,
    capturedBitmap: ImageBitmap?,
) {
    // Values captured on first composition
    val snapshotData by remember {
        // remember has no keys and this lambda reads no snapshot state, so the first call's value
        // is kept while the card stays in composition, and later instrumentShareData passed on
        // recomposition is not shown.
        derivedStateOf { instrumentShareData }
    }
    // Same freezing as above, so a changed leverage string is ignored after the first composition.
    val snapshotLeverage by remember {
        derivedStateOf { leverage }
    }

    // Both are null when snapshotData is null, which hides the return section below.
    val roi = snapshotData?.roi
    val roiStatus = snapshotData?.roiStatus

    // The card is 327dp wide with 24dp rounded corners, and this clip also trims the background
    // image where its offset pushes it past the right edge.
    Column(
        modifier = modifier
            .width(327.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(forexColors.primarySurface),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // It is drawn first in the Box so the text column paints over it; aligned top end and
            // shifted 60dp right and 24dp down, its 256dp width overflows the 327dp card and is
            // clipped by the outer Column.
            Image(
                painter = painterResource(id = R.drawable.bg_share_instrument),
                contentDescription = null,
                modifier = Modifier
                    .width(256.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 60.dp, y = 24.dp)
            )

            Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 8.dp, end = 16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null snapshot yields an empty name instead of failing.
                    Text(
                        text = snapshotData?.instrumentName.orEmpty(),
                        style = forexTypography.headingSemiBold22.copy(color = forexColors.primaryOnLight)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Leverage badge with warning-colored text on a faint yellow pill at 8% alpha,
                    // padded 6dp by 2dp.
                    Text(
                        text = snapshotLeverage,
                        modifier = Modifier
                            .background(
                                color = forexColors.yellowBackground.copy(alpha = 0.08f),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = forexColors.warning,
                        style = forexTypography.buttonSmallMedium12

                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Display ROI section only if ROI data exists
                if (roi != null && roiStatus != null) {
                    // Only null hides this section, so an empty roi string, as in the no-orders
                    // preview, still shows this label with an empty value beneath it.
                    Text(
                        text = stringResource("instruments_share_return_of_investment"),
                        style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Uses the large title style shrunk to 28sp, and stateColor picks the color,
                    // so PlState.POSITIVE renders in the success color.
                    Text(
                        text = roi,
                        style = forexTypography.largeTitleSemiBold34.copy(fontSize = 28.sp),
                        color = roiStatus.stateColor()
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The check hasOrders == true treats a null snapshot like false, so missing data
                // falls back to the buy/sell labels.
                Text(
                    text = if (snapshotData?.hasOrders == true) {
                        stringResource("instruments_share_profit_loss")
                    } else {
                        stringResource("instruments_share_current_buy")
                    },
                    style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Holds a profit/loss amount or a buy price depending on hasOrders, and the label
                // above must use the same condition to stay in step.
                Text(
                    text = snapshotData?.profitLossOrCurrentBuy.orEmpty(),
                    style = forexTypography.title2Medium18.copy(color = forexColors.primaryOnLight)
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = if (snapshotData?.hasOrders == true) {
                        stringResource("instruments_share_open_positions")
                    } else {
                        stringResource("instruments_share_current_sell")
                    },
                    style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Holds an open-position count or a sell price, paired with the label chosen by
                // the same hasOrders test.
                Text(
                    text = snapshotData?.openPositionsOrCurrentSell.orEmpty(),
                    style = forexTypography.title2Medium18.copy(color = forexColors.primaryOnLight)
                )

                // The gap before the image is 8dp when hasOrders is true and 24dp otherwise,
                // including when the snapshot is null.
                Spacer(modifier = Modifier.height(if (snapshotData?.hasOrders == true) 8.dp else 24.dp))

                // The bitmap is read directly rather than frozen like the data, so a new bitmap
                // shows on recomposition, and null leaves neither an image nor extra space.
                if (capturedBitmap != null) {
                    Image(
                        bitmap = capturedBitmap,
                        contentDescription = null,
                        modifier = Modifier.clip(RoundedCornerShape(16.dp))
                    )
                }
            }
        }
    }
}

/**
 * Maps a profit/loss state to its text color.
 */
@Composable
private fun PlState.stateColor(): Color {
    // Because this when is a returned expression it must cover every PlState case, so adding a
    // state means adding a branch here; NEUTRAL reuses the secondary text color.
    return when (this) {
        PlState.POSITIVE -> forexColors.successButtonDefault
        PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
        PlState.NEUTRAL -> forexColors.secondaryOnLight
    }
}

/**
 * Orders case, showing the profit/loss and open-positions labels with a positive return in the
 * success color.
 */
@PhonePreview
@Composable
private fun InstrumentShareCardOrdersPreview() {
    // With hasOrders true, "+15.67%" appears as the return and "3" under the open-positions label.
    val previewData = InstrumentShareData(
        instrumentName = "EURUSD",
        profitLossOrCurrentBuy = "+ $1,234.56",
        openPositionsOrCurrentSell = "3",
        hasOrders = true,
        roi = "+15.67%",
        roiStatus = PlState.POSITIVE,
    )
    ForexTheme { InstrumentShareCard(
        modifier = Modifier,
        instrumentShareData = previewData,
        leverage = "1:100",
        capturedBitmap = null,
    ) }
}

/**
 * No-orders case, where the pairs read as current buy and sell, the empty roi still shows the
 * return label, and the bottom gap is 24dp.
 */
@PhonePreview
@Composable
private fun InstrumentShareCardNoOrdersPreview() {
    // With hasOrders false, "+ $45,123.45" is shown under the current-buy label and "45,150.23"
    // under current sell.
    val previewData = InstrumentShareData(
        instrumentName = "BTCUSD",
        profitLossOrCurrentBuy = "+ $45,123.45",
        openPositionsOrCurrentSell = "45,150.23",
        hasOrders = false,
        roi = "",
        roiStatus = PlState.POSITIVE,
    )
    ForexTheme { InstrumentShareCard(
        modifier = Modifier,
        instrumentShareData = previewData,
        leverage = "1:100",
        capturedBitmap = null,
    ) }
}

/**
 * Same data as the orders preview, rendered with darkTheme = true to show the card under the dark
 * theme colors.
 */
@PhonePreview
@Composable
private fun InstrumentShareCardOrdersPreviewDark() {
    val previewData = InstrumentShareData(
        instrumentName = "EURUSD",
        profitLossOrCurrentBuy = "+ $1,234.56",
        openPositionsOrCurrentSell = "3",
        hasOrders = true,
        roi = "+15.67%",
        roiStatus = PlState.POSITIVE,
    )
    // Only darkTheme differs from the first preview, so any visual difference comes from the theme
    // values the card reads.
    ForexTheme(darkTheme = true) { InstrumentShareCard(
        modifier = Modifier,
        instrumentShareData = previewData,
        leverage = "1:100",
        capturedBitmap = null,
    ) }
}
