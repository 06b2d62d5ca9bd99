/*
 * Draws one cell of a digit-code entry row as a fixed-size, centred, single-line numeric text
 * field. ForexSingleDigitField keeps the cell's text in local state and re-syncs it from value. It
 * runs each edit through onCodeDigitChange for typing or onCodeDigitPaste for a six-digit paste,
 * then reports the result through onValueChange. Key events call onKeyEvent, which moves focus to
 * the previous or next cell through the shared LocalFocusManager, so cells are meant to sit side
 * by side. OutlinedText paints the field with BasicTextField and Material outlined decoration,
 * switching text and border colour with focus.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.designsystem.component

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexTypography

/**
 * One cell of the code row; isFirst takes focus on entry and never steps focus back, and isLast
 * shows a Send action and never steps focus forward.
 */
@Composable
fun ForexSingleDigitField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    isFirst: Boolean = false,
    isLast: Boolean = false,
    value: String = "",
    textStyle: TextStyle = forexTypography.title1Medium28,
    keepState: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // With keepState the text goes through rememberSaveable and survives saved-state restoration;
    // otherwise plain remember keeps it only while in composition. In both cases value seeds only
    // the first composition.
    val state = if (keepState) {
        rememberSaveable { mutableStateOf(value) }
    } else {
        remember { mutableStateOf(value) }
    }
    val focusManager = LocalFocusManager.current
    // Re-runs whenever value changes and overwrites local state, so the parent can clear or set a
    // cell; the cell recomposes with the new text.
    LaunchedEffect(value) {
        state.value = value
    }
    // Keyed on Unit, so it runs once when the cell enters composition, and only the first cell
    // requests focus.
    LaunchedEffect(Unit) {
        if (isFirst) {
            focusRequester.requestFocus()
        }
    }
    // requiredWidth and requiredHeight pin the cell to 44 by 64 dp even if the parent offers other
    // constraints.
    val focusModifier = modifier
        .requiredWidth(44.dp)
        .requiredHeight(64.dp)
        .focusRequester(focusRequester)
        .onKeyEvent { keyEvent ->
            onKeyEvent(keyEvent, state.value, focusManager, isFirst, isLast)
        }
        .onFocusEvent { }
    val shape = RoundedCornerShape(12.dp)
    // The field value is rebuilt on every recomposition with the cursor at the end, so a new
    // keystroke lands after the existing digit; for example, "3" then typing 7 gives "37".
    val modifierText = TextFieldValue(state.value, TextRange(index = state.value.length))
    // Only the last cell shows Send; every other cell shows Next.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = if (isLast) ImeAction.Send else ImeAction.Next
    )
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = forexColors.primaryOnLight,
        unfocusedTextColor = forexColors.primaryOnLight,
        focusedContainerColor = forexColors.primarySurface,
        unfocusedContainerColor = forexColors.primarySurface,
        cursorColor = Color.Unspecified,
        focusedBorderColor = forexColors.primary,
        unfocusedBorderColor = Color.Transparent
    )
    // Edits that leave the text unchanged, such as cursor-only changes, are ignored.
    OutlinedText(
        modifier = focusModifier,
        value = modifierText,
        onValueChange = {
            if (it.text != state.value) {
                when (it.text.length) {
                    // In this branch state.value is left as it was, so the cell shows the pasted
                    // code only after the parent passes a new value back.
                    6 -> { // a whole pasted code
                        val updatedCode = onCodeDigitPaste(state.value, it.text)
                        onValueChange(updatedCode)
                    }
                    // The cursor sits after the existing character, so pasting "123456" into a
                    // cell holding "4" gives "4123456", and drop(1) yields "123456".
                    7 -> { // a pasted code after the existing character
                        val updatedCode = onCodeDigitPaste(state.value, it.text.drop(1))
                        onValueChange(updatedCode)
                    }
                    else -> {
                        // Typing or deleting: from "5", typing 8 gives "58" and keeps "8",
                        // deleting gives "" and returns "", and "5a" keeps "5".
                        val updatedCode = onCodeDigitChange(state.value, it.text)
                        state.value = updatedCode
                        onValueChange(updatedCode)
                    }
                }
            }
        },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        shape = shape,
        colors = colors
    )
}

/**
 * Wraps BasicTextField in Material outlined decoration, with a transparent cursor and centred
 * text.
 */
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape,
    colors: TextFieldColors
) {
    // Text color follows the focus state
    val interactionSource = remember { MutableInteractionSource() }
    // Set by onFocusChanged below; it picks the text colour and the extra 0.5 dp border colour.
    var isFocused by remember { mutableStateOf(false) }
    val textColor = when {
        isFocused -> colors.focusedTextColor
        else -> colors.unfocusedTextColor
    }

    // compose text style with the focus-dependent text color
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Provides the selection handle and highlight colours from colors to the inner text field.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .defaultMinSize(
                    minWidth = OutlinedTextFieldDefaults.MinWidth,
                    minHeight = OutlinedTextFieldDefaults.MinHeight
                )
                .onFocusChanged { isFocused = it.isFocused }
                .border(
                    width = 0.5.dp,
                    color = if (isFocused) forexColors.primary else Color.Transparent,
                    shape = shape
                ),
            readOnly = false,
            textStyle = mergedTextStyle + TextStyle(textAlign = TextAlign.Center),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    colors = colors,
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape
                        )
                    }
                )
            }
        )
    }
}

/**
 * Returns true only when it moved focus, which consumes the event; otherwise the field handles it
 * as usual.
 */
private fun onKeyEvent(
    keyEvent: KeyEvent,
    currentValue: String,
    focusManager: FocusManager,
    isFirst: Boolean,
    isLast: Boolean
): Boolean {
    // Delete and Backspace are checked for every event type. An empty cell that is not the first
    // sends focus back and consumes the key.
    return if (keyEvent.key == Key.Delete || keyEvent.key == Key.Backspace) {
        if (currentValue.isEmpty() && !isFirst) {
            focusManager.moveFocus(FocusDirection.Previous)
            true
        } else {
            false
        }
    } else if (keyEvent.type == KeyEventType.KeyUp) {
        if (currentValue.isNotEmpty() && !isLast) {
            focusManager.moveFocus(FocusDirection.Next)
            true
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * Returns "" for blank input, the last character if it is a digit, and otherwise old; for example,
 * ("2", "29") gives "9" and ("2", "2x") gives "2".
 */
private fun onCodeDigitChange(old: String, newText: String): String {
    return if (newText.isBlank()) {
        ""
    } else {
        if (!newText.last().isDigit()) {
            old
        } else {
            newText.last().toString()
        }
    }
}

/**
 * Accepts the pasted string only if every character is a digit; for example, "123456" is returned
 * whole, "12a456" returns old, and blank returns "".
 */
private fun onCodeDigitPaste(old: String, newText: String): String {
    return if (newText.isBlank()) {
        ""
    } else {
        if (!newText.all { it.isDigit() }) {
            old
        } else {
            newText
        }
    }
}

/**
 * A single cell with default arguments and no theme wrapper.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewForexSingleCharacterField() {
    ForexSingleDigitField()
}

@Preview
@Composable
private fun ForexSingleCharacterFieldRowPreview() {
    ForexTheme {
        Row {
            // 0..6 gives seven cells; index 0 takes focus and index 6 shows the Send action.
            for (i in 0..6) {
                val isFirst = i == 0
                val isLast = i == 6
                ForexSingleDigitField(
                    isFirst = isFirst,
                    isLast = isLast
                )
            }
        }
    }
}

@Preview
@Composable
private fun ForexSingleCharacterFieldRowPreviewDark() {
    // The same seven-cell row under the dark theme.
    ForexTheme(darkTheme = true) {
        Row {
            for (i in 0..6) {
                val isFirst = i == 0
                val isLast = i == 6
                ForexSingleDigitField(
                    isFirst = isFirst,
                    isLast = isLast
                )
            }
        }
    }
}
