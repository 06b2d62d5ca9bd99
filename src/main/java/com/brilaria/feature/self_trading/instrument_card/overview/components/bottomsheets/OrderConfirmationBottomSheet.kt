/*
 * Shows a modal bottom sheet that asks the user to confirm a trade order, using only values read
 * from InstrumentViewModelUiState, and keeps no state of its own. The public composable wraps the
 * private content in ForexBottomSheet and passes the callbacks through. The content shows a
 * direction badge beside a one-line order summary, then a card with the required investment and
 * the available funds, then Cancel and Confirm buttons. Cancel calls onHide and then
 * logCancellation. Confirm calls only onConfirm and does not hide the sheet itself.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.isLoading
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * onHide goes both to ForexBottomSheet and to the Cancel button, so both paths run the same
 * callback. logCancellation defaults to a no-op, so callers that don't track cancellations can
 * leave it out.
 */
@Composable
fun OrderConfirmationBottomSheet(
    sheetState: SheetState,
    uiState: InstrumentViewModelUiState,
    logCancellation: () -> Unit = {},
    onConfirm: () -> Unit,
    onHide: () -> Unit
) {
    ForexBottomSheet(modalSheetState = sheetState,
        onHide = onHide) {
        OrderConfirmationBottomSheetContent(
            uiState = uiState,
            onConfirm = onConfirm,
            logCancellation = logCancellation,
            onHide = onHide
        )
    }
}

@Composable
private fun OrderConfirmationBottomSheetContent(
    modifier: Modifier = Modifier,
    uiState: InstrumentViewModelUiState,
    onConfirm: () -> Unit,
    logCancellation: () -> Unit,
    onHide: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            DirectionTypeIndicator(tradeButtonType = uiState.currentTradeType)
            Spacer(Modifier.width(12.dp))
            // If instrument or formattedCurrentPrice is null, an empty string is passed instead,
            // so the title still renders but with a missing part. For example, amount "10", name
            // "EURUSD" and price "1.0850" give "10 EURUSD" followed by the localized "at" text and
            // then "1.0850".
            OrderDetailsTitle(
                amount = uiState.orderAmountString,
                instrumentName = uiState.instrument?.strippedName ?: "",
                price = uiState.formattedCurrentPrice ?: ""
            )

        }

        Spacer(Modifier.height(24.dp))
        // The background is applied before the padding, so the padding falls inside the rounded
        // surface. The vertical padding is only 2dp because each AmountRow already adds 14dp above
        // and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(forexColors.secondarySurface, RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp, vertical = 2.dp)
        ) {
            // investmentAmount has to be resolved with asString(), while availableFundsAmount is
            // already a plain String.
            AmountRow(
                title = stringResource("instrument_investment_required_title"),
                value = uiState.investmentAmount.asString()
            )
            AmountRow(
                title = stringResource("instrument_available_funds_title"),
                value = uiState.availableFundsAmount
            )
        }

        Spacer(Modifier.height(24.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Inside the Cancel handler, onHide runs before logCancellation.
            ForexButton(
                text = stringResource("general_cancel").asUiText,
                modifier = Modifier.weight(1f),
                onClick = {
                    onHide()
                    logCancellation()
                },
                isOutlined = true,
                colorVariant = ColorVariant.SECONDARY,
            )
            Spacer(Modifier.width(12.dp))
            // The button stays enabled while the order request is loading, even if
            // isConfirmButtonEnabled is false. For example, with isConfirmButtonEnabled false and
            // the request loading, it gets enabled=true and loading=true, so it shows its loading
            // look instead of a disabled one.
            ForexButton(
                text = stringResource("general_confirm").asUiText,
                modifier = Modifier.weight(1f),
                onClick = onConfirm,
                enabled = uiState.isConfirmButtonEnabled || uiState.requestOrderResult.isLoading,
                loading = uiState.requestOrderResult.isLoading
            )
        }
    }
}

@Composable
private fun OrderDetailsTitle(amount: String, instrumentName: String, price: String) {
    // The parts are joined with single spaces into one annotated string, and no styled spans are
    // added. The whole title therefore takes the single style given to Text.
    val text = buildAnnotatedString {
        append(amount)
        append(" ")
        append(instrumentName)
        append(" ")
        append(stringResource("instrument_order_opening_confirmation_at"))
        append(" ")
        append(price)
    }

    Text(
        text, style = forexTypography.title3SemiBold16.copy(
            color = forexColors.primaryOnLight
        )
    )
}

@Composable
private fun DirectionTypeIndicator(
    modifier: Modifier = Modifier,
    tradeButtonType: TradeButtonType,
) {
    // The colors come from TradeButtonType. The border uses the text color at 10% alpha with the
    // same 8dp shape as the background, so the two line up. Padding comes after background and
    // border, so it sits inside the badge.
    Text(
        text = tradeButtonType.getTitle(),
        modifier = modifier
            .background(
                color = tradeButtonType.backgroundColor(),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 0.5.dp,
                color = tradeButtonType.textColor().copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        style = forexTypography.caption2Medium12.copy(
            color = tradeButtonType.textColor()
        )
    )
}

@Composable
private fun AmountRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // SpaceBetween pushes the value to the right edge. The 12dp spacer keeps a minimum gap when
    // the title is long.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = value,
            style = forexTypography.buttonLargeMedium14.copy(
                color = forexColors.primaryOnLight
            )
        )
    }
}
