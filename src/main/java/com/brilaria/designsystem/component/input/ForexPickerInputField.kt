/*
 * A fixed-size, rounded, single-line Material 3 text field styled as a picker that shows a value
 * and reports taps through onClick. ForexPickerInputField sets its size, shape and click handling,
 * and takes every state color from pickerInputFieldColor, which reads ForexTheme during
 * composition.
 */
package com.brilaria.designsystem.component.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme

/**
 * Since enabled defaults to false, the field usually only displays value and onValueChange matters
 * only when a caller enables it, while taps still reach onClick through the clickable modifier.
 */
@Composable
fun ForexPickerInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = false,
    loading: Boolean = false,
    onClick: () -> Unit = {},
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    // The width is fixed at 140dp and the height is at least 64dp; clip comes before clickable so
    // the click indication is drawn inside the same 16dp rounded corners given as the field shape.
    TextField(
        modifier = modifier
            .heightIn(min = 64.dp)
            .width(140.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // Clicks are ignored while loading
                if (!loading) {
                    // With the default onClick the tap does nothing.
                    onClick()
                }
            },
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        singleLine = true,
        textStyle = ForexTheme.typography.body1Regular14,
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        colors = pickerInputFieldColor(),
    )
}

@Composable
private fun pickerInputFieldColor(): TextFieldColors {
    // Text, container and trailing icon colors are the same in every state, so a disabled field
    // looks like an enabled one; transparent indicators remove the underline, and the error state
    // differs only in cursor and supporting text color.
    return TextFieldDefaults.colors(
        focusedTextColor = ForexTheme.colors.primaryOnLight,
        unfocusedTextColor = ForexTheme.colors.primaryOnLight,
        disabledTextColor = ForexTheme.colors.primaryOnLight,
        errorTextColor = ForexTheme.colors.primaryOnLight,
        focusedContainerColor = ForexTheme.colors.primarySurface,
        unfocusedContainerColor = ForexTheme.colors.primarySurface,
        disabledContainerColor = ForexTheme.colors.primarySurface,
        errorContainerColor = ForexTheme.colors.primarySurface,
        cursorColor = ForexTheme.colors.primary,
        errorCursorColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
        selectionColors = TextSelectionColors(
            backgroundColor = ForexTheme.colors.secondary.copy(alpha = 0.4f),
            handleColor = ForexTheme.colors.secondary,
        ),
        focusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        unfocusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        disabledTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        errorTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
        unfocusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
        disabledSupportingTextColor = ForexTheme.colors.secondaryOnLight,
        errorSupportingTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    )
}
