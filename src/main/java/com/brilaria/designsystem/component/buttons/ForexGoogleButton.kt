/*
 * Renders a full-width sign-in button with the Google icon followed by a label, in the theme's
 * primary colours. ForexGoogleButton hands its row of icon and text to ForexContentButton as
 * content, and googleButtonColors supplies the container colours.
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
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexGoogleButton(
    modifier: Modifier = Modifier,
    text: UiText,
    onClick: () -> Unit = {},
) {
    // The modifier is always extended with fillMaxWidth, and only start content padding (20 dp) is
    // passed.
    ForexContentButton(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        colors = googleButtonColors(),
        contentPadding = PaddingValues(start = 20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // label to describe the button; the 12 dp end padding spaces the icon from the label.
            Image(
                painter = painterResource(id = R.drawable.ic_google),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp)
            )
            // The label's colour is set here directly, so it does not depend on the button's
            // default content colour.
            Text(
                text = text.asString(),
                color = ForexTheme.colors.primaryOnDark,
                style = ForexTheme.typography.buttonLargeMedium14
            )
        }
    }
}

/**
 * Only the enabled and disabled container colours are overridden; other colours keep the
 * ButtonDefaults values.
 */
@Composable
private fun googleButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ForexTheme.colors.primary,
    disabledContainerColor = ForexTheme.colors.primaryButtonDisabled
)

@Composable
private fun GoogleButtonPreview() {
    // The label is a literal wrapped in UiText.DynamicString.
    ForexGoogleButton(text = UiText.DynamicString("Sign In with Google"))
}
