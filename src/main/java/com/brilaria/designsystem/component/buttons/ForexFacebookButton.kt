/*
 * Draws a full-width Facebook sign-in style button by placing a start-aligned row with the
 * Facebook icon and a label inside ForexContentButton. The button's container colors come from
 * facebookButtonColors, which reads ForexTheme, so both must be called within a ForexTheme
 * composition.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.ForexPreviews
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The caller's modifier is applied before fillMaxWidth, so any width constraints the caller sets
 * still limit the button.
 */
@Composable
fun ForexFacebookButton(
    modifier: Modifier = Modifier,
    text: UiText,
    onClick: () -> Unit = {},
) {
    ForexContentButton(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp),
        onClick = onClick,
        colors = facebookButtonColors(),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The end padding makes the 12dp gap before the label; the null content
                // description leaves the label as the only text announced by accessibility
                // services.
                Image(
                    modifier = Modifier.padding(end = 12.dp),
                    painter = painterResource(R.drawable.ic_facebook),
                    contentDescription = null,
                )
                // Because the color is set explicitly, this label ignores the content colors of
                // the ButtonColors.
                Text(
                    text = text.asString(),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.buttonLargeMedium14,
                )
            }
        },
    )
}

/**
 * Only the enabled and disabled container colors are overridden; all other button colors keep
 * ButtonDefaults values.
 */
@Composable
private fun facebookButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ForexTheme.colors.facebookButtonDefault,
    disabledContainerColor = ForexTheme.colors.primaryButtonDisabled,
)

@ForexPreviews
@Composable
private fun FacebookButtonPreview() {
    ForexTheme(true) {
    }
}
