/*
 * Draws one selectable answer row for the questionnaire. It is a full-width Material 3 button at
 * least 56dp tall with 20dp rounded corners. The title sits at the start and a trailing checkmark
 * shows when the row is selected. The caller owns the selection state: the row only draws
 * isSelected and reports taps through onClick.
 */
package com.brilaria.feature.profile.kyc.questionnaire.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OptionButton(
    modifier: Modifier = Modifier,
    title: UiText,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // With the default empty onClick the button is still enabled and clickable, but tapping does
    // nothing.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        shape = RoundedCornerShape(20.dp),
        colors = colors(),
    ) {
        // weight(1f) gives the text all width left over after the trailing icon or spacer. Long
        // titles therefore wrap instead of pushing the trailing element out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            text = title.asString(),
            style = ForexTheme.typography.body1Medium14,
            color = ForexTheme.colors.primaryOnLight,
            textAlign = TextAlign.Start,
        )

        // Selection changes only the trailing element. The button's colours stay the same whether
        // or not the row is selected.
        if (isSelected) {
            // The null contentDescription marks the checkmark as decorative, so accessibility
            // services do not announce it.
            Icon(
                modifier = Modifier.padding(start = 8.dp),
                painter = painterResource(R.drawable.ic_checkmark_primary),
                contentDescription = null,
                tint = ForexTheme.colors.primaryOnLight
            )
        } else {
            // Keeps the same width as the checkmark so titles stay aligned.
            Spacer(
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 8.dp)
            )
        }
    }
}

/**
 * Only the container colour is overridden. Content and disabled colours keep the ButtonDefaults
 * values.
 */
@Composable
private fun colors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ForexTheme.colors.primarySurface,
)

@Preview
@Composable
private fun Preview() {
    // The preview uses the dark theme with the row selected, so the checkmark appears.
    ForexTheme(darkTheme = true) {
        OptionButton(
            title = UiText.DynamicString("Test"),
            isSelected = true,
        )
    }
}
