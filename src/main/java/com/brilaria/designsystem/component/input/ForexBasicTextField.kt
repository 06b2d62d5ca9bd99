/*
 * Provides a single-line text input for the design system, with an optional length cap and an
 * optional supporting line beneath it. The caller owns the text: ForexBasicTextField shows
 * `value`, and each edit goes back through `onValueChange`, trimmed first when it is longer than
 * `maxLength`. Compose's BasicTextField does the editing, and the outlined DecorationBox and
 * Container draw the field around it. One remembered interaction source links these parts so that
 * focus affects the decoration. inputFieldColor supplies the theme colours for each field state,
 * and two previews show the field empty and filled.
 */
package com.brilaria.designsystem.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * Stacks the fixed-height field above an optional supporting text in a Column. No text state is
 * kept here, so the field only changes when the caller passes the new `value` back.
 */
@Composable
fun ForexBasicTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    hint: UiText = UiText.Empty,
    maxLength: Int? = null,
    onValueOverflow: ((String) -> Unit)? = null,
    onValueChange: (value: String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.None,
    textAlign: TextAlign = TextAlign.Start,
    prefix: UiText? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: UiText? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
) {
    // The same source goes to BasicTextField, DecorationBox and Container, so focus in the editor
    // can switch the container to its focused indicator colour. `remember` keeps this one instance
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height is fixed at 64dp and the field is clipped to 16dp rounded corners. The hint
        // placeholder is drawn by DecorationBox while `value` is empty.
        BasicTextField(
            value = value,
            onValueChange = remember(
                maxLength,
                onValueOverflow,
                onValueChange,
            ) {
                // Input longer than maxLength is reported and then cut to maxLength
                { value: String ->
                    if (maxLength != null && value.length > maxLength) {
                        // Worked case: with maxLength = 5, an edit producing "123456" sends
                        // "123456" to onValueOverflow, then "12345" to onValueChange. Both calls
                        // happen in this order, in the same edit.
                        onValueOverflow?.invoke(value)
                        onValueChange(value.take(maxLength))
                    } else {
                        // Reached when maxLength is null or the text is within the limit. With
                        // maxLength = 5, "12345" has length 5 and is not an overflow, so it passes
                        // through unchanged.
                        onValueChange(value)
                    }
                }
            },
            modifier = Modifier
                .height(64.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp)),
            enabled = enabled,
            textStyle = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.primaryOnLight,
                textAlign = textAlign,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(forexColors.primary),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(text = hint.asString())
                    },
                    prefix = {
                        prefix?.let { Text(text = it.asString()) }
                    },
                    colors = inputFieldColor(),
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = inputFieldColor(),
                        )
                    },
                )
            },
        )
        // The supporting line is composed only when the caller gives one. When isError is set, it
        // takes the danger colour instead of the normal on-light text colour, which matches the
        // error indicator set in inputFieldColor.
        if (supportingText != null) {
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                ),
                text = supportingText.asString(),
                color = if (isError) {
                    // This is the same colour inputFieldColor uses for the error indicator and
                    // error cursor.
                    ForexTheme.colors.dangerousPrimaryButtonDefault
                } else {
                    ForexTheme.colors.primaryOnLight
                },
                style = ForexTheme.typography.caption2Regular12,
            )
        }
    }
}

/**
 * Every container colour is secondarySurface, so the background stays the same in focused,
 * unfocused, disabled and error states. Only the indicator changes: it is primary when focused,
 * danger when in error, and transparent otherwise. Selection handles use secondary, and the
 * selection background is secondary at 40% alpha. These are TextFieldDefaults colours, passed to
 * both the outlined DecorationBox and Container.
 */
@Composable
internal fun inputFieldColor() = TextFieldDefaults.colors(
    focusedTextColor = ForexTheme.colors.primaryOnLight,
    unfocusedTextColor = ForexTheme.colors.primaryOnLight,
    disabledTextColor = ForexTheme.colors.secondaryOnLight,
    errorTextColor = ForexTheme.colors.primaryOnLight,
    focusedContainerColor = ForexTheme.colors.secondarySurface,
    unfocusedContainerColor = ForexTheme.colors.secondarySurface,
    disabledContainerColor = ForexTheme.colors.secondarySurface,
    errorContainerColor = ForexTheme.colors.secondarySurface,
    cursorColor = ForexTheme.colors.primary,
    errorCursorColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    focusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
    unfocusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
    disabledSupportingTextColor = ForexTheme.colors.secondaryOnLight,
    errorSupportingTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    focusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    unfocusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    disabledTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    errorTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    focusedIndicatorColor = ForexTheme.colors.primary,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    selectionColors = TextSelectionColors(
        handleColor = ForexTheme.colors.secondary,
        backgroundColor = ForexTheme.colors.secondary.copy(alpha = 0.4f),
    ),
)

/**
 * Shows the field with its default empty value and empty hint, and an onValueChange that ignores
 * input.
 */
@Composable
@Preview
private fun PreviewPlaceholder() = ForexTheme {
    ForexBasicTextField(
        onValueChange = { },
    )
}

/**
 * Shows the field holding the fixed text "Value", with an onValueChange that ignores edits.
 */
@Composable
@Preview
private fun PreviewValue() = ForexTheme {
    ForexBasicTextField(
        value = "Value",
        onValueChange = { },
    )
}
