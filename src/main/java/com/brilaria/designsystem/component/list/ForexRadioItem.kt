/*
 * A selectable list row in radio-button style, built with Jetpack Compose: a selection icon, a
 * primary label and an optional secondary label. The whole row is one click target that calls
 * onSelected. The row holds no state of its own, so the caller decides which icon shows through
 * isSelected and must update that value itself when onSelected fires.
 */
package com.brilaria.designsystem.component.list

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

/**
 * onSelected defaults to a no-op, so a row built without it reacts to taps visually but changes
 * nothing.
 */
@Composable
public fun ForexRadioItem(
    modifier: Modifier = Modifier,
    text: UiText,
    secondaryText: UiText? = null,
    color: Color = ForexTheme.colors.secondarySurface,
    shape: Shape = RectangleShape,
    isSelected: Boolean,
    onSelected: () -> Unit = {},
) {
    // Only isSelected picks the icon: true gives the selected drawable and false gives the
    // unselected one.
    val optionIcon = if (isSelected) R.drawable.ic_account_selection_selected
    else R.drawable.ic_account_selection_unselected

    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // clickable area and the background set after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .forexClickable(
                colorPressed = forexColors.pressedOnSurface,
                onClick = { onSelected() }
            )
            .background(color, shape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services get no label for this icon.
            Image(
                painter = painterResource(optionIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // The 12dp start padding keeps the labels apart from the 24dp icon.
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text.asString(),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.subtitle2Medium14
                )
                // The Spacer is added only along with the secondary text, so a row with one label
                // has no extra 4dp gap.
                if (secondaryText != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = secondaryText.asString(),
                        style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight),
                    )
                }
            }
        }
    }
}

/**
 * The preview shows the selected state with both labels in light mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
private fun Preview() {
    ForexTheme {
        ForexRadioItem(
            text = UiText.StringResource(R.string.test_account),
            secondaryText = UiText.StringResource(R.string.test_account),
            isSelected = true
        )
    }
}
