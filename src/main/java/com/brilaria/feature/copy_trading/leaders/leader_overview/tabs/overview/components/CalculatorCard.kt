/*
 * Draws a fixed-height card with a horizontal gradient background showing an investment amount,
 * its period, a localized caption, a button and an image. The caller passes the amount and period
 * as ready-formatted strings, and the card only adds a slash before the period. A ConstraintLayout
 * keeps the texts in a left column that ends at the image's start edge, while the image sits in
 * the bottom-right corner. Taps on the button go to onButtonClick, which does nothing by default.
 * Two previews render the card in the light and dark themes.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexContentButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CalculatorCard(
    modifier: Modifier = Modifier,
    investment: String,
    investmentPeriod: String,
    onButtonClick: () -> Unit = {},
) {
    // The gradient runs left to right between two theme colors, so it follows the light or dark
    // theme in use.
    val brush = Brush.horizontalGradient(
        listOf(
            ForexTheme.colors.calculatorGradient1,
            ForexTheme.colors.calculatorGradient2,
        ),
    )

    // The caller's modifier comes first, so whatever it sets is applied before the card's rounded
    // background, full width and 140dp height.
    Box(
        modifier = modifier
            .background(brush = brush, shape = RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .height(140.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding is only on the start and top, so the image can reach the right and bottom edges
        // of the card.
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .fillMaxSize(),
        ) {
            // Constraints refer to children through these refs, which lets the texts link to the
            // image before the Image is declared.
            val (investmentTitle, investmentPeriodTitle, description, button, image) = createRefs()

            Text(
                text = investment,
                modifier = Modifier.constrainAs(investmentTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title1Medium28.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )

            // The period shares the amount's baseline, so the two font sizes line up along the
            // bottom of the text. A horizontal bias of 0 puts it directly after the amount instead
            // of centering it in the space before the image.
            Text(
                text = "/$investmentPeriod",
                modifier = Modifier.constrainAs(
                    investmentPeriodTitle,
                ) {
                    start.linkTo(investmentTitle.end)
                    end.linkTo(image.start)
                    baseline.linkTo(investmentTitle.baseline)
                    horizontalBias = 0f
                },
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.subtitle1Regular16,
            )

            // With fillToConstraints, the caption spans from the left edge to the image's start
            // and wraps there rather than running under the image.
            Text(
                text = stringResource("leader_overview_calculator_title"),
                modifier = Modifier.constrainAs(description) {
                    top.linkTo(investmentTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(image.start)
                    width = Dimension.fillToConstraints
                },
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.caption2Regular12,
            )

            ForexContentButton(
                modifier = Modifier.constrainAs(button) {
                    top.linkTo(description.bottom, 8.dp)
                    start.linkTo(parent.start)
                },
                onClick = onButtonClick,
                height = 40,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ForexTheme.colors.primary,
                ),
                content = {
                    Text(text = "dasd")
                },
            )

            // A null content description marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.img_calculator),
                contentDescription = null,
                modifier = Modifier.constrainAs(image) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                alignment = Alignment.BottomEnd,
            )
        }
    }
}

// region Preview
@Preview
@Composable
private fun Preview() {
    // The card reads its colors and typography from ForexTheme, so each preview has to be wrapped
    // in it.
    ForexTheme {
        CalculatorCard(
            investment = "$500",
            investmentPeriod = "month",
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        CalculatorCard(
            investment = "$500",
            investmentPeriod = "month",
        )
    }
}
// endregion
