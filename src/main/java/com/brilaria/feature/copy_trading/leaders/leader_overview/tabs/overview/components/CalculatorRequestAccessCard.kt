/*
 * Draws a fixed 128dp rounded card that shows an investment amount and its period, a caption, a
 * request-access button and a picture, each placed relative to the others in a ConstraintLayout.
 * The caller supplies both display strings and the click handler, and the card keeps no state of
 * its own. The picture holds the right edge, and the period and caption end at the picture's start
 * so the text stays clear of it.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexContentButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Calculator card layout
 */
@Composable
internal fun CalculatorRequestAccessCard(
    investment: String,
    investmentPeriod: String,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(128.dp)
            .clip(ForexTheme.shapes.smallShape)
            .background(ForexTheme.colors.primaryInverse2),
    ) {
        // Each of the five references is bound to exactly one child through constrainAs; the image
        // reference is linked by earlier children before its own child is declared, which
        // ConstraintLayout resolves.
        val (investmentTitle, investmentPeriodTitle, description, button, image) = createRefs()

        Text(
            text = investment,
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title1Medium28.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            modifier = Modifier.constrainAs(investmentTitle) {
                top.linkTo(parent.top, 20.dp)
                start.linkTo(parent.start, 12.dp)
            }
        )

        // The period gets a leading slash, so "month" shows as "/month", and its bottom sits 7dp
        // above the amount's bottom edge.
        Text(
            text = "/$investmentPeriod",
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.subtitle1Regular16,
            modifier = Modifier.constrainAs(investmentPeriodTitle) {
                start.linkTo(investmentTitle.end, 8.dp)
                end.linkTo(image.start)
                bottom.linkTo(investmentTitle.bottom, 7.dp)
                // Because the period is linked to both the amount's end and the picture's start, a
                // bias of 0 pins it to the left of that span instead of centring it.
                horizontalBias = 0f
            }
        )

        Text(
            text = stringResource("leader_overview_calculator_title"),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.caption2Regular12,
            modifier = Modifier.constrainAs(description) {
                start.linkTo(investmentTitle.start)
                end.linkTo(image.start)
                top.linkTo(investmentTitle.bottom, 4.dp)
                // fillToConstraints stretches the caption from the amount's start to the picture's
                // start, so long text wraps within that width.
                width = Dimension.fillToConstraints
            }
        )

        ForexContentButton(
            onClick = onButtonClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = ForexTheme.colors.primary
            ),
            modifier = Modifier.constrainAs(button) {
                // The button stacks under the caption and shares the amount's 12dp start inset.
                top.linkTo(description.bottom, 7.dp)
                start.linkTo(parent.start, 12.dp)
            },
            height = 40
        ) {
            Text(
                text = stringResource("leader_overview_calculator_request_access"),
            )
        }

        Image(
            painter = painterResource(id = R.drawable.img_calculator),
            modifier = Modifier.constrainAs(image) {
                top.linkTo(parent.top, 12.dp)
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(parent.bottom, 10.dp)
                // The picture's height fills the space between its top and bottom margins, 128 -
                // 12 - 10 = 106dp, and BottomEnd alignment keeps the drawing in the lower right
                // corner of that box.
                height = Dimension.fillToConstraints
            },
            contentDescription = null,
            alignment = Alignment.BottomEnd
        )
    }
}
