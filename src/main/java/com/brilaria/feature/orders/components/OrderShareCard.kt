/*
 * Renders a fixed-width card that sums up one order's profit or loss for sharing. It shows a brand
 * image, the instrument name, a localized P/L caption with the currency, and the signed result
 * coloured by its state. Below these come either the close price or the current price, then the
 * open price. Callers pass strings that are already formatted; the card only normalizes the
 * result's sign and picks labels and colours. A non-null closePrice always selects the
 * closed-order layout, so a card for an open order needs closePrice left null. The private
 * stateColor extension maps the same PlState to the colour of the result text.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
internal fun OrderShareCard(
    modifier: Modifier = Modifier,
    instrumentName: String,
    result: String,
    currency: String,
    resultState: PlState,
    currentPrice: String? = null,
    closePrice: String? = null,
    openPrice: String
) {
    val sharePlText = stringResource("instruments_share_profit_loss")
    // The sign comes from resultState, not from the input: every "-" and "+" anywhere in result is
    // stripped, then one prefix matching the state is added. For example, "-12.50" with POSITIVE
    // becomes "+12.50", and the preview's "+ 100" becomes " 100" and then "+ 100". The text is
    // recomputed only when result or resultState changes.
    val resultWithDigit = remember(result, resultState) {
        val resultWithoutDigit = result.replace("-", "").replace("+", "")
        when (resultState) {
            PlState.POSITIVE -> "+$resultWithoutDigit"
            PlState.NEGATIVE -> "-$resultWithoutDigit"
            PlState.NEUTRAL -> resultWithoutDigit
        }
    }

    // clip comes before background and paint, so both the surface colour and the painted drawable
    // are cut to the 20dp rounded corners. The drawable is drawn over the background colour.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .width(327.dp)
            .background(forexColors.primarySurface)
            .paint(
                painterResource(R.drawable.bg_orders_share_card),
            ),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_markets4you_title_orders_share),
                contentDescription = null,
            )

            Spacer(Modifier.height(29.5.dp))

            Text(
                text = instrumentName,
                style = forexTypography.headingSemiBold22
                    .copy(color = forexColors.primaryOnLight),
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = remember(sharePlText, currency) {
                    buildString {
                        append(sharePlText)
                        append(", ")
                        append(currency)
                    }
                },
                style = forexTypography.caption2Regular12
                    .copy(color = forexColors.secondaryOnLight),
            )

            Spacer(Modifier.height(4.dp))

            val resultStyle = forexTypography.largeTitleSemiBold34
            Text(
                text = resultWithDigit,
                color = resultState.stateColor(),
                style = resultStyle,
            )

            Spacer(Modifier.height(29.5.dp))

            // Only closePrice chooses the branch: when it is present, currentPrice is ignored even
            // if it was passed.
            if (closePrice != null) {
                // close orders
                Text(
                    text = stringResource("title_close_price"),
                    style = forexTypography.caption2Regular12
                        .copy(forexColors.secondaryOnLight),
                )

                Spacer(Modifier.height(4.dp))

                Text(
                    text = closePrice,
                    style = forexTypography.title2Medium18
                        .copy(forexColors.primaryOnLight),
                )
            } else {
                // open orders
                Text(
                    text = stringResource("title_current_price"),
                    style = forexTypography.caption2Regular12
                        .copy(forexColors.secondaryOnLight),
                )

                Spacer(Modifier.height(4.dp))

                // A null currentPrice leaves an empty value under the current-price label instead
                // of hiding the row.
                Text(
                    text = currentPrice.orEmpty(),
                    style = forexTypography.title2Medium18
                        .copy(forexColors.primaryOnLight),
                )
            }

            Spacer(Modifier.height(8.dp))

            Text(
                text = stringResource("title_open_price"),
                style = forexTypography.caption2Regular12
                    .copy(forexColors.secondaryOnLight),
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = openPrice,
                style = forexTypography.title2Medium18
                    .copy(forexColors.primaryOnLight),
            )
        }
    }
}

/**
 * Maps each PlState to a theme colour for the result. This when, like the one that builds the sign
 * above, must be exhaustive, so adding a PlState value fails compilation in both places until it
 * is handled.
 */
@Composable
private fun PlState.stateColor(): Color = when (this) {
    PlState.POSITIVE -> forexColors.successButtonDefault
    PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
    PlState.NEUTRAL -> forexColors.primary
}

/**
 * Previews an open-order card, with closePrice null, in light and dark modes. It shows the
 * current-price branch and a result whose spaced "+" prefix gets normalized.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    ForexTheme {
        Column(
            modifier = Modifier
                .background(forexColors.backgroundScreen)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OrderShareCard(
                instrumentName = "Tesla",
                result = "+ 100",
                currency = "USD",
                resultState = PlState.POSITIVE,
                openPrice = "200",
                closePrice = null,
                currentPrice = "300",
            )
        }
    }
}
