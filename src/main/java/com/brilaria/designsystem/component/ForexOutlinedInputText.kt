/*
 * Renders a single-line Material 3 text field inside a rounded, bordered box, with an optional
 * label, prefix, suffix and trailing icon, and an optional supporting line below it. Focus is
 * tracked locally and sets the label's size, colour and padding, as well as the border colour from
 * getColorBorder. inputFieldColor supplies the container, text, cursor and selection colours. The
 * field is controlled: the caller owns value and receives every edit through onValueChange. A
 * LaunchedEffect watches the keyboard inset and clears focus from an empty field once the keyboard
 * is gone.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The modifier parameter goes to the outer Column, not the TextField, so it sizes and places the
 * field and its supporting text together; isInBottomSheet only changes the unfocused background
 * colour.
 */
@Composable
fun ForexOutlinedInputText(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: UiText? = null,
    supportingText: UiText? = null,
    isError: Boolean = false,
    prefix: UiText? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    suffix: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    isInBottomSheet: Boolean = false,
    autofillContentType: ContentType? = null,
) {
    // Set only from the Box's onFocusChanged, which reports focus held by the TextField inside it;
    // it starts false, so the first frame uses the unfocused label style.
    var isFocused by remember { mutableStateOf(false) }
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current

    // The IME bottom inset is read during composition, so this recomposes as the keyboard moves,
    // and keyboardClosed is true only once the inset reaches 0 px.
    val keyboardClosed = imeInsets.getBottom(density) == 0

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Drop focus from an empty field once the keyboard has been hidden
    LaunchedEffect(keyboardClosed) {
        // The effect restarts only when keyboardClosed changes, so typing or gaining focus while
        // the keyboard is already hidden does not trigger it. Example: the user taps the field,
        // the keyboard opens, and the user hides it without typing; the value is empty and the
        // field is focused, so focus is cleared and the label grows back.
        if (keyboardClosed && value.isEmpty() && isFocused) {
            focusManager.clearFocus()
        }
    }

    // An error overrides both label colours; without one, a raised label uses secondaryOnLight and
    // a resting label uses tertiaryOnLight.
    val colorTextErrorOrFocus = if (isError) forexColors.dangerousPrimaryButtonDefault
    else forexColors.secondaryOnLight
    val colorTextDefault = if (isError) forexColors.dangerousPrimaryButtonDefault
    else forexColors.tertiaryOnLight

    // The label is raised when the field is focused or has text. Example: an empty, unfocused
    // field shows subtitle1Regular16 in tertiaryOnLight; after the user types "5" and leaves, it
    // shows caption2Regular12 in secondaryOnLight.
    val labelStyle = if (isFocused || value.isNotEmpty()) {
        forexTypography.caption2Regular12.copy(
            color = colorTextErrorOrFocus
        )
    } else {
        forexTypography.subtitle1Regular16.copy(
            color = colorTextDefault
        )
    }

    Column(
        modifier = modifier
    ) {

        // The Box clips to 16 dp and draws the 0.5 dp border itself; inputFieldColor makes the
        // TextField indicator transparent, so this border is the only outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .onFocusChanged { isFocused = it.isFocused }
                .border(
                    width = 0.5.dp,
                    color = getColorBorder(isFocused, isError),
                    shape = RoundedCornerShape(16.dp),

                    )
        ) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 64.dp)
                    .semantics {
                        // The autofill hint is set only when the caller passes one, so other
                        // fields expose no content type.
                        if (autofillContentType != null) {
                            this.contentType = autofillContentType
                        }
                    },
                enabled = enabled,
                textStyle = forexTypography.body1Regular14,
                label = {
                    if (label != null) {
                        // Uses the same condition as labelStyle, so the 6 dp top padding appears
                        // only with the small raised label.
                        val modifier =
                            if (isFocused || value.isNotEmpty()) Modifier.padding(top = 6.dp) else Modifier
                        Text(
                            text = label.asString(),
                            modifier = modifier,
                            style = labelStyle,
                        )
                    }

                },
                trailingIcon = trailingIcon,
                prefix = if (prefix != null) {
                    {
                        // The prefix lambda is built only for a non-null prefix; otherwise null is
                        // passed so TextField leaves out the prefix slot.
                        Text(
                            text = prefix.asString(),
                            modifier = Modifier.padding(end = 8.dp),
                            color = forexColors.primaryOnLight,
                            textAlign = TextAlign.Center,
                            style = forexTypography.body1Regular14,
                        )
                    }
                } else null,
                suffix = { suffix?.invoke() },
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = inputFieldColor(isInBottomSheet)
            )
        }
        // Supporting text is a separate Text outside the TextField, so its colour is chosen here,
        // and the supporting-text colours in inputFieldColor do not affect it.
        if (supportingText != null) {
            Text(
                text = supportingText.asString(),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .fillMaxWidth(),
                color = if (isError) forexColors.dangerousPrimaryButtonDefault else forexColors.primaryOnLight,
                style = forexTypography.caption2Regular12,
            )
        }

    }

}

/**
 * An error wins over focus; with neither, the border is transparent, so an idle field shows no
 * outline.
 */
@Composable
private fun getColorBorder(
    isFocused: Boolean,
    isError: Boolean
): Color {
    val color = when {
        isError -> forexColors.dangerousPrimaryButtonDefault
        isFocused -> forexColors.primary
        else -> Color.Transparent
    }
    return color
}


/**
 * The unfocused container is secondarySurface only inside a bottom sheet; focused, disabled and
 * error containers always use primarySurface. All four indicator colours are transparent so the
 * Box border stays the only outline.
 */
@Composable
private fun inputFieldColor(isInBottomSheet: Boolean) =
    TextFieldDefaults.colors(
        focusedTextColor = ForexTheme.colors.primaryOnLight,
        unfocusedTextColor = ForexTheme.colors.primaryOnLight,
        disabledTextColor = ForexTheme.colors.secondaryOnLight,
        errorTextColor = ForexTheme.colors.primaryOnLight,

        focusedContainerColor = ForexTheme.colors.primarySurface,
        unfocusedContainerColor = if (isInBottomSheet) ForexTheme.colors.secondarySurface else ForexTheme.colors.primarySurface,
        disabledContainerColor = ForexTheme.colors.primarySurface,
        errorContainerColor = ForexTheme.colors.primarySurface,

        cursorColor = ForexTheme.colors.primary,
        errorCursorColor = ForexTheme.colors.dangerousPrimaryButtonDefault,

        selectionColors = TextSelectionColors(
            handleColor = ForexTheme.colors.secondary,
            backgroundColor = ForexTheme.colors.secondary.copy(alpha = 0.4f)
        ),

        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,

        focusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        unfocusedTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        disabledTrailingIconColor = ForexTheme.colors.secondaryOnLight,
        errorTrailingIconColor = ForexTheme.colors.secondaryOnLight,

        focusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
        unfocusedSupportingTextColor = ForexTheme.colors.secondaryOnLight,
        disabledSupportingTextColor = ForexTheme.colors.secondaryOnLight,
        errorSupportingTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
    )


/**
 * Shows the error state with text filled in and no label, so only the red border and the text
 * appear.
 */
@Preview
@Composable
private fun Preview() = ForexTheme {
    ForexOutlinedInputText(
        value = "test",
        onValueChange = {},
        isError = true,
    )
}
/**
 * Shows the same error state under the dark theme.
 */
@Preview
@Composable
private fun Preview2() = ForexTheme(darkTheme = true) {
    ForexOutlinedInputText(
        value = "test",
        onValueChange = {},
        isError = true,
    )
}
