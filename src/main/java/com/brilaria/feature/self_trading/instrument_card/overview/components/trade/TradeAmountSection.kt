/*
 * Renders the trade-amount block of an instrument card. A rounded surface holds an optional title
 * and a step input, and a row below it shows the investment amount and the available funds. All
 * amounts arrive as preformatted strings, and edits and step presses go straight to the caller's
 * callbacks, so the caller owns the value. When hasEnoughFunds is false, the funds caption becomes
 * a localized insufficient-balance message in the danger color.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.input.ForexStepInputField
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Emits the Column and the Row as siblings with no wrapping layout, so how they stack depends on
 * the caller's parent layout.
 */
@Composable
fun TradeAmountSection(
    orderAmountString: String,
    investmentAmount: String,
    availableFundsAmount: String,
    hasEnoughFunds: Boolean,
    onValueChange: (String) -> Unit,
    onStepChange: (Boolean) -> Unit,
    inputTitle: String = ""
) {
    // Padding comes before background, so the rounded background is drawn inside the 16/12 dp
    // margin rather than under it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(
                color = forexColors.primarySurface,
                shape = RoundedCornerShape(20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty inputTitle, which is the default, leaves out the title and its padding
        // entirely.
        if (inputTitle.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                color = forexColors.primaryOnLight,
                text = inputTitle,
                style = forexTypography.body1Regular14
            )
        }

        // The field shows orderAmountString and forwards typed text and step presses unchanged, so
        // the caller must update orderAmountString for any change to appear.
        ForexStepInputField(
            modifier = Modifier.padding(8.dp),
            value = orderAmountString,
            onValueChange = onValueChange,
            backgroundColor = forexColors.secondarySurface,
            onStepChange = onStepChange
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        AmountValueWithDescription(investmentAmount, stringResource("instrument_investment"))
        AmountValueWithDescription(
            availableFundsAmount,
            stringResource("instrument_available"),
            error = if (hasEnoughFunds) {
                null
            } else {
                stringResource("instrument_insufficient_balance_alert_title")
            },
            horizontalAlignment = Alignment.End
        )
    }
}

/**
 * Draws a value over a caption. A non-null error replaces the caption text and takes the danger
 * color, so the description and the error never appear together.
 */
@Composable
private fun AmountValueWithDescription(
    value: String,
    description: String,
    error: String? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            text = value,
            style = forexTypography.buttonLargeMedium14.copy(color = forexColors.primaryOnLight)
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = error ?: description,
            style = forexTypography.caption2Regular12.copy(
                color = if (error != null) {
                    forexColors.dangerousPrimaryButtonDefault
                } else {
                    forexColors.secondaryOnLight
                }
            )
        )
    }
}
