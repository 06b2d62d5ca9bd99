/*
 * Draws a stepper control: a minus button, a centred value label and a plus button, separated by
 * thin vertical dividers on a rounded surface. It holds no state. The caller supplies the
 * displayed text and both enable flags, and must change the value itself in onDecrease and
 * onIncrease, since clicks only forward to those callbacks. Each icon's tint comes from
 * buttonColor, using the same flag that enables its button, so a disabled button also looks
 * disabled.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * Clipping to the same 14 dp shape as the background keeps the button ripples inside the rounded
 * corners. value is shown exactly as given, so any formatting is the caller's job.
 */
@Composable
fun CounterInput(
    modifier: Modifier = Modifier,
    value: String = "",
    isDecreaseEnabled: Boolean = true,
    isIncreaseEnabled: Boolean = true,
    onIncrease: () -> Unit = {},
    onDecrease: () -> Unit = {},
) = Row(
    modifier = modifier
        .clip(shape = RoundedCornerShape(14.dp))
        .background(
            color = forexColors.primarySurface,
            shape = RoundedCornerShape(14.dp),
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    IconButton(
        onClick = onDecrease,
        enabled = isDecreaseEnabled,
    ) {
        // Image does not pick up IconButton's content colour, so the enabled or disabled look
        // comes only from this tint.
        Image(
            painter = painterResource(R.drawable.ic_minus_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = buttonColor(isDecreaseEnabled)),
        )
    }
    VerticalDivider(
        modifier = Modifier.height(48.dp),
        thickness = 0.5.dp,
        color = forexColors.borderOnBackgroundPrimary,
    )
    // The weight gives the label all width left after the buttons and dividers, which keeps the
    // two buttons pinned to the ends.
    Text(
        modifier = Modifier.weight(1f),
        text = value,
        style = ForexTheme.typography.title2SemiBold18.copy(
            color = ForexTheme.colors.primaryOnLight,
            textAlign = TextAlign.Center,
        ),
    )
    VerticalDivider(
        modifier = Modifier.height(48.dp),
        thickness = 0.5.dp,
        color = forexColors.borderOnBackgroundPrimary,
    )
    IconButton(
        onClick = onIncrease,
        enabled = isIncreaseEnabled,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_plus_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = buttonColor(isIncreaseEnabled)),
        )
    }
}

@Composable
private fun buttonColor(isEnabled: Boolean) = when (isEnabled) {
    true -> forexColors.primaryOnLight
    false -> forexColors.textIconDisabled
}

/**
 * Renders the defaults in the light theme: empty text and both buttons enabled. The next preview
 * repeats this with darkTheme set.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        CounterInput()
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        CounterInput()
    }
}
