/*
 * Draws a trade button whose label is the button type's title, or its confirmation title, stacked
 * above a caller-supplied value. Its colours come from whether the type is a buy. While loading, a
 * progress indicator sized from the button height replaces the text, and taps are ignored. The
 * button still stays enabled unless isEnabled is false. The colour and title helpers are picked
 * from the type on each composition, so callers pass only the type and state flags.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun TradeButton(
    modifier: Modifier = Modifier,
    value: UiText,
    onClick: () -> Unit = {},
    height: Int = 56,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isConfirmation: Boolean = false,
    buttonType: TradeButtonType,
) {
    val progressPadding = 32
    // The indicator is the button height minus 32, so the default 56 gives a 24 dp indicator.
    // Heights of 32 or less leave no positive size.
    val progressSize = remember(height) { (height - progressPadding).dp }
    val shape = RoundedCornerShape(16.dp)
    val colors = buttonColors(
        type = buttonType,
    )
    val values = PaddingValues(
        horizontal = 16.dp,
        vertical = 8.dp
    )

    // Clicks are ignored while the trade request is in progress
    val onClick = remember(isLoading, onClick) {
        {
            // The remember is keyed on both isLoading and onClick, so the wrapper is rebuilt when
            // either changes and never checks an old loading flag or calls a replaced callback.
            if (!isLoading) onClick()
        }
    }

    // Enabled depends only on isEnabled, so during loading the button keeps its enabled colours
    // and only the wrapped onClick blocks taps.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height.dp),
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        contentPadding = values
    ) {
        // Loading hides both text lines, not just the value.
        if (isLoading) {
            ForexLoadingIndicator(
                modifier = Modifier.size(progressSize),
                color = forexColors.primaryOnDark
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = buttonText(
                        type = buttonType,
                        isConfirmation = isConfirmation
                    ),
                    style = forexTypography.buttonLargeBold14,
                    textAlign = TextAlign.Center
                )
                // This keeps a fixed 4 dp gap between the title line and the value line.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = value.asString(),
                    style = forexTypography.buttonLargeBold14,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
private fun buttonText(
    type: TradeButtonType,
    isConfirmation: Boolean
): String {
    // With isConfirmation set, for example on a second tap step, the type's confirmation title is
    // shown; otherwise its normal title is.
    return if (isConfirmation) type.getConfirmationTitle() else type.getTitle()
}

@Composable
private fun buttonColors(
    type: TradeButtonType
): ButtonColors {
    // Every type where isBuy is false gets the sell (dangerous) colours.
    return if (type.isBuy) {
        buyButtonColors()
    } else {
        sellButtonColors()
    }
}

@Composable
private fun sellButtonColors() = ButtonDefaults.buttonColors(
    containerColor = forexColors.dangerousPrimaryButtonDefault,
    contentColor = forexColors.primaryOnDark,
    disabledContainerColor = forexColors.dangerousPrimaryButtonDisabled,
    disabledContentColor = forexColors.primaryOnDark,
)

@Composable
private fun buyButtonColors() = ButtonDefaults.buttonColors(
    containerColor = forexColors.buyButtonDefault,
    contentColor = forexColors.primaryOnDark,
    disabledContainerColor = forexColors.buyButtonDisabled,
    disabledContentColor = forexColors.primaryOnDark,
)

/**
 * The preview shows a buy button at the default height with a fixed value string, not loading and
 * not confirming.
 */
@Preview
@Composable
private fun TradeButtonPreview() {
    ForexTheme {
        TradeButton(
            value = UiText.DynamicString("0.0015 USD"),
            onClick = {},
            height = 56,
            isEnabled = true,
            isLoading = false,
            isConfirmation = false,
            buttonType = TradeButtonType.BUY
        )
    }
}
