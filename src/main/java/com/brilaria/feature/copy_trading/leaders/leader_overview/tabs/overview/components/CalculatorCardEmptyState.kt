/*
 * Draws a fixed-height promotional card with a horizontal gradient, a title, a subtitle, an action
 * button and a calculator illustration in the bottom-right corner. A ConstraintLayout places these
 * children relative to each other. The only behaviour is the button click, which goes straight to
 * the caller's onButtonClick. Two previews render the same card under the light and dark
 * ForexTheme.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexContentButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Both parameters have defaults, so the previews can call it bare. The caller's modifier is
 * applied first, followed by the gradient, full width and a fixed 140dp height.
 */
@Composable
fun CalculatorCardEmptyState(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {}
) {
    // The rounded shape applies only to the gradient painted behind the content. Children are not
    // clipped to the 20dp corners.
    Box(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        ForexTheme.colors.calculatorGradient1,
                        ForexTheme.colors.calculatorGradient2
                    )
                ),
                shape = RoundedCornerShape(20.dp)
            )
            .fillMaxWidth()
            .height(140.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is set only at start and top. The image, linked to the parent's end and bottom,
        // therefore sits flush against the card's right and bottom edges.
        ConstraintLayout(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp
                )
                .fillMaxSize()
        ) {
            // All four references are created up front because the subtitle links to image.start
            // before the Image is declared.
            val (title, description, button, image) = createRefs()

            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                text = stringResource("leader_overview_calculator_banner_title"),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title3SemiBold16
            )

            Text(
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        // The subtitle is constrained on both sides, between the card start and
                        // the illustration. At its default width, ConstraintLayout centres it in
                        // that span rather than pinning it left.
                        end.linkTo(image.start)
                    },
                text = stringResource("leader_overview_calculator_banner_subtitle"),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.caption2Regular12
            )

            // The click lambda is forwarded unchanged. The height is passed as a plain Int of 40.
            ForexContentButton(
                modifier = Modifier.constrainAs(button) {
                    top.linkTo(description.bottom)
                    start.linkTo(parent.start)
                },
                onClick = onButtonClick,
                height = 40,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ForexTheme.colors.primary
                )
            ) {
            }

            Image(
                modifier = Modifier
                    .constrainAs(image) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(R.drawable.img_calculator),
                contentDescription = null,
                alignment = Alignment.BottomEnd
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        CalculatorCardEmptyState()
    }
}

/**
 * darkTheme = true switches the theme colours, including both gradient stops and the text colour,
 * so this preview checks contrast in dark mode.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        CalculatorCardEmptyState()
    }
}
