/*
 * Renders the trailing part of an instrument row based on the instrument's tradability state. When
 * trading is allowed it shows a live animated price; during a break it shows a title with the
 * remaining time; in close-only mode it shows a static price with a close label; when disabled or
 * absent it shows nothing. InstrumentItemTradability picks the branch, and AnimatedPriceText keeps
 * the last price and trade direction in remembered state. AnimatedPriceText compares each new
 * price against that baseline to pick a success or danger color and arrow, briefly enlarges the
 * text, then returns to the neutral color. A direction switch resets the baseline so the jump
 * between sides is not shown as a price move.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection
import kotlinx.coroutines.delay

@Composable
internal fun InstrumentItemTradability(
    item: InstrumentItem,
    tradeDirection: MarketTradeDirection
) {
    // The smart-cast binding lets the Break and CloseOnly branches read their own fields, such as
    // title and remainingTime.
    when (val tradability = item.instrumentTradability) {
        is InstrumentTradability.Allowed -> {
            // Only this branch animates; the price shown depends on the side chosen by
            // tradeDirection.
            AnimatedPriceText(
                currentPrice = item.getCurrentPrice(tradeDirection),
                tradeDirection = tradeDirection,
                scale = item.instrument.priceScale
            )
        }

        is InstrumentTradability.Disabled -> Unit

        is InstrumentTradability.Break -> {
            // Stacks the title in the danger color above a clock icon and the remaining-time text,
            // all aligned to the end edge.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = tradability.title.asString(),
                    style = forexTypography.body2Medium12.copy(
                        color = forexColors.dangerousPrimaryButtonDefault
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.size(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_time_16),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(forexColors.primaryOnLight)
                    )
                    Spacer(Modifier.size(2.dp))
                    Text(
                        text = tradability.remainingTime,
                        style = forexTypography.body2Medium12.copy(
                            color = forexColors.primaryOnLight
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        is InstrumentTradability.CloseOnly -> {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // This price is formatted directly, so unlike AnimatedPriceText a non-positive
                // price is not replaced with "-".
                Text(
                    text = Numbers.formatPrice(
                        item.getCurrentPrice(tradeDirection),
                        item.instrument.priceScale
                    ),
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.primaryOnLight
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.size(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close_v2),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(ForexTheme.colors.primaryOnLight)
                    )
                    Spacer(Modifier.size(2.dp))
                    Text(
                        text = tradability.title.asString(),
                        style = forexTypography.body2Medium12.copy(
                            color = forexColors.primaryOnLight
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }

        }

        // A missing tradability state renders nothing, the same as Disabled.
        null -> Unit
    }
}

@Composable
private fun AnimatedPriceText(
    currentPrice: Double,
    tradeDirection: MarketTradeDirection,
    scale: Int
) {
    // Baseline that each new price is compared against; it starts at the first price, so the first
    // composition shows no change.
    var previousPrice by remember { mutableDoubleStateOf(currentPrice) }
    // Lets the direction effect detect a real side switch, as opposed to its first launch.
    var previousDirection by remember { mutableStateOf(tradeDirection) }
    val primaryOnLightColor = forexColors.primaryOnLight

    // Color state
    var textColor by remember { mutableStateOf(primaryOnLightColor) }
    // Target for the 300 ms scale tween; the price effect sets it to 1.1 and then back to 1.
    var textScale by remember { mutableFloatStateOf(1f) }
    val scaleAnimation by animateFloatAsState(
        targetValue = textScale,
        animationSpec = tween(durationMillis = 300),
        label = "scaleAnimation"
    )
    val successColor = forexColors.successButtonDefault
    val dangerColor = forexColors.dangerousPrimaryButtonDefault
    // Computed synchronously during composition, before any effect runs. For example, a baseline
    // of 1.2345 and a new price of 1.2350 pick the success color; equal prices fall back to
    // textColor.
    val colorToUse = when {
        currentPrice > previousPrice -> successColor
        currentPrice < previousPrice -> dangerColor
        else -> textColor
    }
    // The arrow is chosen by comparing colors, so it appears only while colorToUse is exactly the
    // success or danger color.
    val iconRes = when (colorToUse) {
        successColor -> R.drawable.ic_arrow_up
        dangerColor -> R.drawable.ic_arrow_down
        else -> null
    }
    // Tweens over 1200 ms toward textColor, which gives a fade back to neutral after the price
    // effect resets it.
    val animatedColor by animateColorAsState(
        targetValue = textColor,
        animationSpec = tween(durationMillis = 1200),
        label = "colorAnimation"
    )

    // Price text
    val currentPriceText = remember(currentPrice, scale) {
        // Non-positive prices show as "-"; the string is re-formatted only when the price or scale
        // changes.
        if (currentPrice <= 0.0) "-" else Numbers.formatPrice(currentPrice, scale)
    }

    // Take the current price as the reference when the direction changes
    LaunchedEffect(tradeDirection) {
        // Moving the baseline to the current price on a side switch keeps the switch itself from
        // being colored as a rise or fall. Until this runs, the direction mismatch makes
        // finalColor use animatedColor.
        if (tradeDirection != previousDirection) {
            previousDirection = tradeDirection
            previousPrice = currentPrice
        }
    }

    // While the price differs from the baseline on the same side, the comparison color applies at
    // once without a tween; otherwise the animated color is used.
    val finalColor =
        if (currentPrice != previousPrice && currentPrice > 0 && tradeDirection == previousDirection) {
            colorToUse
        } else {
            animatedColor
        }

    // Animate color and scale when price changes
    LaunchedEffect(currentPrice) {
        // Keyed on the price, so a newer price cancels this run. The finally block then still
        // restores scale and color and moves the baseline to the price this run started with.
        if (currentPrice != previousPrice && currentPrice > 0) {
            try {
                // Timeline: enlarge and color immediately, shrink back after 300 ms, then hold the
                // color 900 ms more, for 1200 ms in total.
                textScale = 1.1f
                textColor = if (currentPrice > previousPrice) successColor else dangerColor
                delay(300)
                textScale = 1f
                delay(900)
            } finally {
                textScale = 1f
                // Resetting the color and baseline together makes finalColor switch to
                // animatedColor, which fades from the highlight to neutral.
                textColor = primaryOnLightColor
                previousPrice = currentPrice
            }
        }
    }

    // The scale modifier enlarges the icon and the price together.
    Row(
        modifier = Modifier.scale(scaleAnimation),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Price change icon
        iconRes?.let {
            // Tinted with the same color as the price text so the arrow and number change
            // together.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = finalColor
            )
        }

        // Actual price
        Text(
            text = currentPriceText,
            color = finalColor,
            style = forexTypography.body1Regular14,
            textAlign = TextAlign.Center
        )
    }
}
