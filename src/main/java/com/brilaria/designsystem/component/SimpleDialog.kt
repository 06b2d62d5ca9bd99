/*
 * Shows a Material 3 alert dialog in ForexTheme colors with one required primary button and
 * optional secondary and dismiss buttons. SimpleDialog reads the theme colors and turns the
 * nullable dismiss text into an optional button slot through getDismissButton. It then hands
 * everything to AlertDialog, with the secondary and primary buttons sharing the confirm slot in a
 * Row. The previews render the two- and three-button layouts, one of them in the dark theme.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun SimpleDialog(
    title: String,
    text: String,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    dismissButtonText: String? = null,
    onDismiss: () -> Unit = {},
    onPrimaryButton: () -> Unit = {},
    onSecondaryButton: () -> Unit = {}
) {
    // Both text slots use primaryOnLight, and all three buttons share the secondary color.
    val textColor = ForexTheme.colors.primaryOnLight
    val color = ForexTheme.colors.secondary
    // If dismissButtonText is null, AlertDialog gets no dismiss button, but onDismiss still runs
    // when the dialog is dismissed from outside.
    val dismissButton = dismissButtonText.getDismissButton(color, onDismiss)

    AlertDialog(
        containerColor = ForexTheme.colors.primarySurface,
        onDismissRequest = onDismiss,
        dismissButton = dismissButton,
        title = { Text(title, color = textColor) },
        text = { Text(text, color = textColor) },
        confirmButton = {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The secondary button comes before the primary one in the Row, so with both given
                // the primary button sits last, as in "Secondary Primary".
                if (secondaryButtonText != null) {
                    TextButton(onSecondaryButton) {
                        Text(
                            modifier = Modifier,
                            text = secondaryButtonText,
                            color = color,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                TextButton(onPrimaryButton) {
                    Text(
                        modifier = Modifier,
                        text = primaryButtonText,
                        color = color,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    )
}

// Returns no dismiss button when there is no text for it.
@Composable
fun String?.getDismissButton(color: Color, onDismiss: () -> Unit): @Composable (() -> Unit)? {
    // The lambda captures the text as it, so "Dismiss" yields a bold button that calls onDismiss.
    return this?.let {
        {
            TextButton(onDismiss) {
                Text(
                    modifier = Modifier,
                    text = it,
                    color = color,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Preview
@Composable
private fun SimpleDialogPreview() {
    // Passing null for secondaryButtonText gives the two-button layout: Dismiss and Primary.
    SimpleDialog("Big title!!", "Some text", "Primary", null, "Dismiss")
}

@Preview
@Composable
private fun SimpleDialogThreeButtonPreview() {
    SimpleDialog("Big title!!", "Some text", "Primary", "Secondary", "Dismiss")
}

@Preview
@Composable
private fun SimpleDialogPreviewDark() {
    ForexTheme(
        darkTheme = true
    ) {
        SimpleDialog("Big title!!", "Some text", "Primary", null, "Dismiss")
    }
}
