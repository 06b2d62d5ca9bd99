/*
 * Draws a pill-shaped, single-line search field for the design system on top of BasicTextField,
 * decorated through the Material 3 outlined DecorationBox. The caller owns the query text: each
 * keystroke goes out through onQueryChange, and the field shows only what comes back in query. The
 * theme's colors and typography drive the text, cursor, placeholder and icons, while searchColors
 * supplies the colors that the DecorationBox reads. Two previews render the default field under
 * light and dark themes.
 */
package com.brilaria.designsystem.component.search

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The field is stateless, so onQueryChange must write the new value back into query or typed
 * characters never appear. The clear icon only calls onClear and does not empty the text itself,
 * so the caller has to reset query there. The same interactionSource goes to BasicTextField and to
 * the DecorationBox, which lets the decoration follow the field's focus state.
 */
@Composable
fun ForexSearch(
    modifier: Modifier = Modifier,
    query: String = "",
    onQueryChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
    placeholder: UiText = UiText.Empty,
    backgroundColor: Color = ForexTheme.colors.primarySurface,
    leadingIcon: @Composable () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The cursor is painted with a solid brush in the theme's primary color, which matches the
    // cursorColor set in searchColors.
    val mBrush: Brush = SolidColor(ForexTheme.colors.primary)

    // Modifier order matters here because clip comes before background, so the fill is cut to the
    // rounded shape. With a 40dp height, the 32dp corner radius is larger than half the height
    // (20dp), so RoundedCornerShape clamps it and the ends become full semicircles. The container
    // slot below is left empty, so this background is the only fill drawn. Vertical content
    // padding is set to zero so the default text-field padding does not crowd the text inside the
    // fixed 40dp height.
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.clip(RoundedCornerShape(32.dp))
            .height(40.dp)
            .fillMaxWidth()
            .background(backgroundColor),
        cursorBrush = mBrush,
        interactionSource = interactionSource,
        keyboardActions = keyboardActions,
        singleLine = true, textStyle = ForexTheme
            .typography.subtitle1Regular16.copy(color = ForexTheme.colors.primaryOnLight),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                visualTransformation = VisualTransformation.None,
                value = query,
                innerTextField = innerTextField,
                singleLine = true,
                enabled = true,
                interactionSource = interactionSource,
                placeholder = {
                    Text(
                        text = placeholder.asString(), style = ForexTheme
                            .typography.subtitle1Regular16.copy(color = ForexTheme.colors.tertiaryOnLight)
                    )
                },
                leadingIcon = {
                    leadingIcon()
                },
                trailingIcon = {
                    if (query.isNotEmpty()) {

                        // This icon exists only while query is non-empty, so an empty field shows
                        // the placeholder and no clear button. The CircleShape clip bounds the
                        // click ripple to a circle around the icon.
                        Icon(
                            imageVector = Icons.Rounded.Clear,
                            modifier = Modifier.clip(CircleShape)
                                .clickable { onClear() },
                            tint = ForexTheme.colors.textIconDisabled,
                            contentDescription = "Clear"
                        )
                    }
                },
                colors = searchColors(),
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                    top = 0.dp, bottom = 0.dp
                ), container = {

                }
            )
        }
    )
}

/**
 * Builds the outlined text-field color set from ForexTheme for every state: focused, unfocused,
 * disabled and error.
 */
@Composable
private fun searchColors(): TextFieldColors {

    // Text stays primaryOnLight in every state except error, which switches to the dangerous
    // button color. Icons, labels, prefix, suffix and supporting text all use textIconDisabled,
    // and placeholders use tertiaryOnLight, which matches the placeholder Text style above. The
    // selection background is the primary color at 0.2 alpha.
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = ForexTheme.colors.primaryOnLight,
        unfocusedTextColor = ForexTheme.colors.primaryOnLight,
        disabledTextColor = ForexTheme.colors.primaryOnLight,
        errorTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
        focusedContainerColor = ForexTheme.colors.primaryBackground,
        unfocusedContainerColor = ForexTheme.colors.primaryBackground,
        disabledContainerColor = ForexTheme.colors.primaryBackground,
        errorContainerColor = ForexTheme.colors.primaryBackground,
        cursorColor = ForexTheme.colors.primary,
        errorCursorColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
        selectionColors = TextSelectionColors(
            handleColor = ForexTheme.colors.primary,
            backgroundColor = ForexTheme.colors.primary.copy(0.2f)
        ),
        focusedBorderColor = ForexTheme.colors.textIconDisabled,
        unfocusedBorderColor = ForexTheme.colors.textIconDisabled,
        disabledBorderColor = ForexTheme.colors.textIconDisabled,
        errorBorderColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
        focusedLeadingIconColor = ForexTheme.colors.textIconDisabled,
        unfocusedLeadingIconColor = ForexTheme.colors.textIconDisabled,
        disabledLeadingIconColor = ForexTheme.colors.textIconDisabled,
        errorLeadingIconColor = ForexTheme.colors.textIconDisabled,
        focusedTrailingIconColor = ForexTheme.colors.textIconDisabled,
        unfocusedTrailingIconColor = ForexTheme.colors.textIconDisabled,
        disabledTrailingIconColor = ForexTheme.colors.textIconDisabled,
        errorTrailingIconColor = ForexTheme.colors.textIconDisabled,
        focusedLabelColor = ForexTheme.colors.textIconDisabled,
        unfocusedLabelColor = ForexTheme.colors.textIconDisabled,
        disabledLabelColor = ForexTheme.colors.textIconDisabled,
        errorLabelColor = ForexTheme.colors.textIconDisabled,
        focusedPlaceholderColor = ForexTheme.colors.tertiaryOnLight,
        unfocusedPlaceholderColor = ForexTheme.colors.tertiaryOnLight,
        disabledPlaceholderColor = ForexTheme.colors.tertiaryOnLight,
        errorPlaceholderColor = ForexTheme.colors.tertiaryOnLight,
        focusedSupportingTextColor = ForexTheme.colors.textIconDisabled,
        unfocusedSupportingTextColor = ForexTheme.colors.textIconDisabled,
        disabledSupportingTextColor = ForexTheme.colors.textIconDisabled,
        errorSupportingTextColor = ForexTheme.colors.textIconDisabled,
        focusedPrefixColor = ForexTheme.colors.textIconDisabled,
        unfocusedPrefixColor = ForexTheme.colors.textIconDisabled,
        disabledPrefixColor = ForexTheme.colors.textIconDisabled,
        errorPrefixColor = ForexTheme.colors.textIconDisabled,
        focusedSuffixColor = ForexTheme.colors.textIconDisabled,
        unfocusedSuffixColor = ForexTheme.colors.textIconDisabled,
        disabledSuffixColor = ForexTheme.colors.textIconDisabled,
        errorSuffixColor = ForexTheme.colors.textIconDisabled,
    )
}

/**
 * Light-mode preview of the field with every default, so query is empty and the placeholder is
 * UiText.Empty.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
private fun Preview(){
    // ForexSearch reads ForexTheme.colors and typography, so it has to be composed inside
    // ForexTheme.
    ForexTheme {
        // With the default empty query, the trailing clear icon is not shown.
        ForexSearch()
    }
}

/**
 * Dark-mode preview that pairs the night uiMode with ForexTheme called with true.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewDark(){
    // Passing true here gives the theme-driven colors of the dark variant, so the field can be
    // checked against a dark background.
    ForexTheme(true) {
        // The same default field as the light preview, so the two differ only by theme.
        ForexSearch()
    }
}
