/*
 * Renders an instrument's trade panel: an optional notice about why trading is limited, then a row
 * holding a sell button and a buy button. The buttons' enabled state combines two inputs: whether
 * an order request is pending, and whether the tradability is Allowed. Each button shows loading
 * only for its own pending side. The notice composable is chosen by tradability variant. Three
 * previews render the Break, Disabled and CloseOnly cases.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.util.extension.conditional
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.instrument_card.overview.model.RequestOrderResult

@Composable
fun InstrumentTradeButtons(
    modifier: Modifier = Modifier,
    buyValue: UiText,
    sellValue: UiText,
    requestOrderResult: RequestOrderResult?,
    tradability: InstrumentTradability,
    onTradeClick: (TradeButtonType) -> Unit,
) {
    Column {
        // Only the BuyLoading and SellLoading results count as pending, so a null result or any
        // other result leaves the buttons enabled, provided trading is Allowed.
        val isInProgress = requestOrderResult == RequestOrderResult.BuyLoading ||
            requestOrderResult == RequestOrderResult.SellLoading
        val isAllowed = tradability is InstrumentTradability.Allowed
        // A pending order on either side disables both buttons, which blocks a second request
        // while one is in flight. Any non-Allowed tradability, such as Break, Disabled or
        // CloseOnly, also disables them.
        val areButtonsEnabled = !isInProgress && isAllowed

        // Info block gets padding only when trading isn't allowed
        Box(modifier = Modifier.conditional(!isAllowed) {
            // There is no bottom padding, so the notice sits directly on top of the button row.
            padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp
            )
        }) {
            // Allowed and any other variant draw nothing. With no padding, the empty Box takes no
            // space.
            when (tradability) {
                is InstrumentTradability.Break -> TradingBreakInfo(data = tradability)
                is InstrumentTradability.Disabled -> TradingDisabledInfo(data = tradability)
                is InstrumentTradability.CloseOnly -> TradingCloseOnly(data = tradability)
                else -> Unit
            }
        }
        // The caller's modifier applies only to the button row, not to the notice block above it.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Sell sits on the left and buy on the right. Both have weight 1f, so they split the
            // row width, less the 8dp spacer, equally.
            TradeButton(
                value = sellValue,
                onClick = { onTradeClick(TradeButtonType.SELL) },
                buttonType = TradeButtonType.SELL,
                isLoading = requestOrderResult is RequestOrderResult.SellLoading,
                isEnabled = areButtonsEnabled,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            TradeButton(
                value = buyValue,
                onClick = { onTradeClick(TradeButtonType.BUY) },
                buttonType = TradeButtonType.BUY,
                isLoading = requestOrderResult is RequestOrderResult.BuyLoading,
                isEnabled = areButtonsEnabled,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
internal fun TradingBreakInfo(
    modifier: Modifier = Modifier,
    data: InstrumentTradability.Break
) {
    Column(modifier = modifier) {
        // The title uses the danger color and sits above the message in the regular text color,
        // separated by 4dp.
        Text(
            text = data.title.asString(),
            style = forexTypography.subtitle2Medium14.copy(
                color = forexColors.dangerousPrimaryButtonDefault
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = data.message.asString(),
            style = forexTypography.body1Regular14.copy(
                color = forexColors.primaryOnLight
            )
        )
    }
}

@Composable
internal fun TradingDisabledInfo(
    modifier: Modifier = Modifier,
    data: InstrumentTradability.Disabled
) {
    // Disabled carries only a message, so it is drawn in the emphasized title style and danger
    // color.
    Text(
        text = data.message.asString(),
        style = forexTypography.subtitle2Medium14.copy(
            color = forexColors.dangerousPrimaryButtonDefault
        ),
        modifier = modifier
    )
}

@Composable
internal fun TradingCloseOnly(data: InstrumentTradability.CloseOnly) {
    // The title and message are joined into one annotated string with a space between them. They
    // therefore wrap as a single paragraph instead of stacking the way the Break notice does.
    val text = buildAnnotatedString {
        withStyle(
            forexTypography.body1Medium14.copy(
                color = forexColors.dangerousPrimaryButtonDefault
            ).toSpanStyle()
        ) {
            append(data.title.asString())
        }
        append(" ")
        withStyle(
            forexTypography.body1Regular14.copy(
                color = forexColors.primaryOnLight
            ).toSpanStyle()
        ) {
            append(data.message.asString())
        }
    }
    Text(text = text)
}

@Preview
@Composable
private fun TradingBreakInfoPreview() {
    // With no pending order, the buttons here are disabled only by the Break tradability.
    // TradingBreakInfo does not read remainingTime.
    ForexTheme {
        InstrumentTradeButtons(
            buyValue = UiText.DynamicString("1.17600"),
            sellValue = UiText.DynamicString("1.17310"),
            requestOrderResult = null,
            tradability = InstrumentTradability.Break(
                title = UiText.DynamicString("Trades not accepted"),
                message = UiText.DynamicString("Manual review is required to accept trades"),
                remainingTime = ""
            ),
            onTradeClick = {}
        )
    }
}

@Preview
@Composable
private fun TradingDisabledInfoPreview() {
    ForexTheme {
        // Renders the Disabled notice above the two disabled buttons.
        InstrumentTradeButtons(
            buyValue = UiText.DynamicString("-"),
            sellValue = UiText.DynamicString("-"),
            requestOrderResult = null,
            tradability = InstrumentTradability.Disabled(
                message = UiText.DynamicString("Service break")
            ),
            onTradeClick = {}
        )
    }
}

@Preview
@Composable
private fun TradingCloseOnlyPreview() {
    ForexTheme {
        // Renders the CloseOnly notice, with title and message inline, above the two disabled
        // buttons.
        InstrumentTradeButtons(
            buyValue = UiText.DynamicString("-"),
            sellValue = UiText.DynamicString("-"),
            requestOrderResult = null,
            tradability = InstrumentTradability.CloseOnly(
                title = UiText.DynamicString("Prohibited"),
                message = UiText.DynamicString("Market closed, but you can close your positions")
            ),
            onTradeClick = {}
        )
    }
}
