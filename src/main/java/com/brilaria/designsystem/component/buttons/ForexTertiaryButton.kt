/*
 * Draws a text-only Material3 button with a transparent container, 16 dp rounded corners and a
 * caller-chosen height. The label is resolved from UiText, optionally uppercased, and coloured
 * from the theme according to the enabled flag.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Height is a plain Int turned into dp, so the default 40 gives a 40.dp tall button; text has no
 * default and must be passed.
 */
@Composable
fun ForexTertiaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    height: Int = 40,
    enabled: Boolean = true,
    text: UiText,
    textToUppercase: Boolean = false
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.height(height.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = buttonColors(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The string is resolved first and then uppercased, so DynamicString("Hello") shows as
        // "HELLO" when textToUppercase is true.
        val textString = if (textToUppercase) text.asString().uppercase() else text.asString()
        // The explicit colour takes the place of the button's content colour, so the disabled look
        // comes from the theme's tertiary disabled colour.
        Text(
            text = textString,
            color = if (enabled) ForexTheme.colors.tertiaryButtonDefault else ForexTheme.colors.tertiaryButtonDisabled,
            textAlign = TextAlign.Center,
            style = ForexTheme.typography.buttonLargeMedium14
        )
    }
}

/**
 * Only the container colour is replaced; the rest keep ButtonDefaults values.
 */
@Composable
private fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = Color.Transparent
)

@Preview
@Composable
private fun ForexButtonPreview() {
    // Uses the defaults: 40 dp height, enabled and no uppercasing.
    ForexTertiaryButton(
        text = UiText.DynamicString("Hello")
    )
}
