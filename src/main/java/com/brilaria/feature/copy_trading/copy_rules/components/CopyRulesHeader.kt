/*
 * Draws a rounded summary card with three labelled figures (copy result, equity and balance) read
 * from a CopyRulesState. The state's copyResultColor is read twice: once to pick the card's
 * gradient drawable and once to color the copy result value, so both follow one value. Labels fill
 * a first row and values a second, with matching cell weights so each value sits under its label.
 * A preview renders the card with a default state inside the theme.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.copy_rules.CopyRulesViewModel
import com.brilaria.feature.copy_trading.copy_rules.StatColor

@Composable
fun CopyRulesHeader(
    modifier: Modifier = Modifier,
    uiState: CopyRulesViewModel.CopyRulesState = CopyRulesViewModel.CopyRulesState()
) {
    // GREEN and RED each map to their own gradient drawable, and any other value falls to the else
    // branch, so the card still gets a painter when the color is neither.
    val copyRulesHeaderGradientBackground = when(uiState.copyResultColor) {
        StatColor.GREEN -> painterResource(R.drawable.copy_rules_card_gradient_green)
        StatColor.RED -> painterResource(R.drawable.copy_rules_card_gradient_red)
        else -> painterResource(R.drawable.copy_rules_card_gradient_transperent)
    }
    // Clip comes first so both the surface color and the painted gradient are cut to the 20 dp
    // rounded corners, and paint draws the gradient over that color, stretched by FillBounds to
    // the box's full size.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(ForexTheme.colors.primarySurface)
            .paint(
            painter = copyRulesHeaderGradientBackground,
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.FillBounds)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Each label has weight 1f, splitting the row into equal thirds; the value row below
            // uses the same weights, which keeps each value aligned under its label.
            Row {
                Text(
                    text = "copy_rules_copy_result_title".stringResource(),
                    modifier = Modifier.weight(1f),
                    style = ForexTheme.typography.caption1Regular14.copy(
                        color = ForexTheme.colors.secondaryOnLight
                    )
                )
                Text(
                    text = "copy_rules_stats_header_equity_title".stringResource(),
                    modifier = Modifier.weight(1f),
                    style = ForexTheme.typography.caption1Regular14.copy(
                        color = ForexTheme.colors.secondaryOnLight
                    )
                )
                Text(
                    text = "leaders_details_chart_balance_title".stringResource(),
                    modifier = Modifier.weight(1f),
                    style = ForexTheme.typography.caption1Regular14.copy(
                        color = ForexTheme.colors.secondaryOnLight
                    )
                )
            }

            Spacer(Modifier.height(6.dp))

            Row {
                // Only this value takes its color from the state, through StatColor.getStatColor;
                // equity and balance keep the fixed primary on-light color whatever the result.
                Text(
                    text = uiState.copyResult,
                    modifier = Modifier.weight(1f),
                    color = StatColor.getStatColor(uiState.copyResultColor),
                    style = ForexTheme.typography.title2Medium18,
                )

                Text(
                    text = uiState.equity,
                    modifier = Modifier.weight(1f),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title2Medium18
                )

                Text(
                    text = uiState.balance,
                    modifier = Modifier.weight(1f),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title2Medium18
                )
            }
        }
    }
}

/**
 * Calls the header with its defaults, so it shows a default CopyRulesState, wrapped in ForexTheme
 * because the card reads theme colors and typography.
 */
@Preview(showBackground = true)
@Composable
fun CopyRulesHeaderPreview() {
    ForexTheme {
        CopyRulesHeader()
    }
}
