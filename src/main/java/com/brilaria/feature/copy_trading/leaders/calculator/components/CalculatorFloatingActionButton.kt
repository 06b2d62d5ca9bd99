/*
 * Draws a rounded Compose button with a tinted icon and a label, optionally followed by a divider
 * and a short investment summary. The caller supplies the color, the currency symbol, the amount,
 * the period and the click handler, and the button keeps no state of its own. The two previews
 * show the two states of the summary: hidden in the light theme and shown in the dark theme.
 */
package com.brilaria.feature.copy_trading.leaders.calculator.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.R

/**
 * containerColor sets only the background. The icon, the label and the summary all take
 * primaryOnDark from the theme, whatever color is passed.
 */
@Composable
fun CalculatorFloatingActionButton(
    modifier: Modifier = Modifier,
    containerColor: Color,
    currencySymbol: String,
    investmentAmount: String?,
    investmentPeriod: String?,
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        contentPadding = PaddingValues(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative. The tint repaints the
            // drawable in the theme color, whatever colors the drawable has.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp),
                colorFilter = ColorFilter.tint(ForexTheme.colors.primaryOnDark)
            )

            Text(
                text = text,
                color = ForexTheme.colors.primaryOnDark,
                style = ForexTheme.typography.body2Medium12
            )

            // The amount and period are shown only once an amount has been entered
            if(!investmentAmount.isNullOrEmpty()) {
                // The divider is 1dp wide and 12dp tall, with 8dp on each side, and it separates
                // the label from the summary.
                VerticalDivider(
                    modifier = Modifier.padding(horizontal = 8.dp).width(1.dp).height(12.dp),
                    color = ForexTheme.colors.primaryOnDark
                )

                // The values are joined as they arrive, with no number formatting. For example,
                // "$", "3000" and "1" give "$3000; 1M".
                Text(
                    text = "${currencySymbol}${investmentAmount}; ${investmentPeriod}M",
                    color = ForexTheme.colors.primaryOnDark,
                    style = ForexTheme.typography.body2Medium12
                )
            }
        }
    }
}

/**
 * An empty amount takes the hidden branch, so only the icon and the label appear.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        CalculatorFloatingActionButton(
            onClick = { },
            containerColor = Color(0xFF7ED6A5),
            currencySymbol = "$",
            investmentAmount = "",
            investmentPeriod = "1",
            icon = R.drawable.img_calculator,
            text = "Рассчитайте прибыль"
        )
    }
}

/**
 * With amount "3000", this preview renders the full "$3000; 1M" summary after the divider.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        CalculatorFloatingActionButton(
            onClick = { },
            containerColor = Color(0xFF7ED6A5),
            currencySymbol = "$",
            investmentAmount = "3000",
            investmentPeriod = "1",
            icon = R.drawable.img_calculator,
            text = "Рассчитайте прибыль"
        )
    }
}
