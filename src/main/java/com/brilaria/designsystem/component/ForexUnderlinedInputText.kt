/*
 * Renders a single-line, full-width Material 3 TextField styled from ForexTheme, where the caller
 * owns the text through value and onValueChange. Optional prefix, supporting text and placeholder
 * arrive as UiText and are resolved with asString() during composition, and a null one leaves its
 * slot empty. isError drives both the field's error colors and the supporting text color.
 * inputFieldColor supplies the full color set from theme tokens, and a private preview shows the
 * error state.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The field is controlled: it shows only value, so onValueChange must feed the new string back
 * into value or typing has no visible effect.
 */
@Composable
fun ForexUnderlinedInputText(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeHolder: UiText? = null,
    supportingText: UiText? = null,
    isError: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    prefix: UiText? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None
) {
    // Because fillMaxWidth follows the caller's modifier, a width the caller sets earlier in the
    // chain bounds it, and the field fills whatever width that leaves.
    TextField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        textStyle = ForexTheme.typography.title1Medium28,
        keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        prefix = prefix?.let {
            {
                // The outer let returns this inner composable lambda, so a null prefix yields a
                // null slot. The prefix shares the input's title style so it lines up with the
                // value, and the end padding keeps 8.dp between them.
                Text(
                    it.asString(),
                    modifier = Modifier.padding(end = 8.dp),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title1Medium28
                )
            }
        },
        supportingText = supportingText?.let {
            {
                // This explicit color takes precedence over the supporting-text colors in
                // inputFieldColor. On error both give dangerousPrimaryButtonDefault; otherwise
                // this shows primaryOnLight rather than secondaryOnLight.
                Text(
                    it.asString(),
                    color = if (isError)
                        ForexTheme.colors.dangerousPrimaryButtonDefault
                    else
                        ForexTheme.colors.primaryOnLight
                )
            }
        },
        isError = isError,
        singleLine = true,
        placeholder = placeHolder?.let {
            {
                // Unlike the prefix and value, the placeholder uses the smaller body style. Its
                // color comes from the placeholder slots of inputFieldColor, which switch to the
                // danger color when isError is true.
                Text(
                    it.asString(),
                    style = ForexTheme.typography.body1Regular14
                )
            }
        },
        colors = inputFieldColor()
    )
}

/**
 * Container color is the same in every state, so focus and error show only through the text,
 * cursor, indicator and placeholder colors. The border parameters fill the indicator slots of
 * TextFieldColors, which the filled TextField draws as its bottom line.
 */
@Composable
private fun inputFieldColor(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = ForexTheme.colors.primaryOnLight,
    unfocusedTextColor = ForexTheme.colors.primaryOnLight,
    disabledTextColor = ForexTheme.colors.secondaryOnLight,
    errorTextColor = ForexTheme.colors.primaryOnLight,
    focusedContainerColor = ForexTheme.colors.primarySurface,
    unfocusedContainerColor = ForexTheme.colors.primarySurface,
    disabledContainerColor = ForexTheme.colors.primarySurface,
    errorContainerColor = ForexTheme.colors.primarySurface,
    cursorColor = ForexTheme.colors.primary,
    errorCursorColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    selectionColors = TextSelectionColors(
        handleColor = ForexTheme.colors.secondary,
        backgroundColor = ForexTheme.colors.secondary.copy(alpha = 0.4f)
    ),
    focusedBorderColor = ForexTheme.colors.primary,
    unfocusedBorderColor = ForexTheme.colors.dividerOnBackgroundPrimary,
    errorBorderColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    disabledBorderColor = ForexTheme.colors.dividerOnBackgroundPrimary,
    errorSupportingTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    errorLabelColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    disabledLabelColor = ForexTheme.colors.secondaryOnLight,
    focusedLabelColor =  ForexTheme.colors.secondaryOnLight,
    unfocusedLabelColor = ForexTheme.colors.secondaryOnLight,
    errorTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    disabledTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    focusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    unfocusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
    errorPlaceholderColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    disabledPlaceholderColor = ForexTheme.colors.textIconDisabled,
    focusedPlaceholderColor = ForexTheme.colors.textIconDisabled,
    unfocusedPlaceholderColor = ForexTheme.colors.textIconDisabled,
    disabledSupportingTextColor = ForexTheme.colors.secondaryOnLight,
    focusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
    unfocusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
)

/**
 * Shows the error state with an empty value, a placeholder, and supporting text formatted with the
 * argument "9,999", using a number keyboard and a Send action.
 */
@Composable
@Preview
private fun Preview(){
    ForexTheme {
        ForexUnderlinedInputText(
            value = "",
            onValueChange = {},
            placeHolder = UiText.StringResource(
                R.string.send_money
            ),
            supportingText = UiText.StringResource(
                R.string.there_are_funds_in_account_USD,
                "9,999"
            ),
            isError = true,
            imeAction = ImeAction.Send,
            keyboardType = KeyboardType.Number,
            prefix = UiText.StringResource(R.string.usd)
        )
    }
}
