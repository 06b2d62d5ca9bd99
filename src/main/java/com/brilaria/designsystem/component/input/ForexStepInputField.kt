/*
 * Renders a numeric entry row: a minus button, a centred decimal text field and a plus button,
 * split by thin dividers on one rounded background. The parent owns the value. Typed edits go to
 * onValueChange only after passing a format filter, and button presses only report a direction
 * through onStepChange. The row changes nothing on its own, so the parent must apply each edit or
 * step and pass the new value back down for it to show.
 */
package com.brilaria.designsystem.component.input

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.util.repeatingClickable

/**
 * A step input field component that allows users to increment or decrement values.
 *
 * Features:
 * - Minus/plus buttons for decrementing/incrementing values
 * - Text input field for direct value entry
 * - Decimal format support
 *
 * @param modifier Modifier for styling and layout adjustments
 * @param value Current input value
 * @param enabledPlusButton Whether the plus button is enabled
 * @param enabledMinusButton Whether the minus button is enabled
 * @param backgroundColor Background color of the field
 * @param onValueChange Callback invoked when the value changes directly
 * @param onStepChange Callback invoked when the value changes via buttons (true for plus, false for minus)
 */
@Composable
fun ForexStepInputField(
    modifier: Modifier = Modifier,
    value: String,
    enabledPlusButton: Boolean = true,
    enabledMinusButton: Boolean = true,
    backgroundColor: Color = forexColors.primarySurface,
    onValueChange: (String) -> Unit = {},
    onStepChange: (Boolean) -> Unit = {},
) {
    // Only the exact string "0" is shown as "0.00". Values such as "0.0" or "00" are shown as
    // given. This changes only the displayed text, so later edits start from "0.00".
    val finalValue = if (value == "0") {
        "0.00"
    } else {
        value
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The minus button sends false and the plus button sends true. The step size and the new
        // value are worked out by the caller.
        StepButton(onClick = { onStepChange.invoke(false) }, plusOperation = false, enabled = enabledMinusButton)
        VerticalDivider(
            modifier = Modifier.height(48.dp),
            thickness = 0.5.dp,
            color = ForexTheme.colors.borderOnBackgroundPrimary
        )
        // A weight of 1 gives the field all the width left after the two 48dp buttons and the two
        // dividers.
        InputField(
            modifier = Modifier.weight(1f), value = finalValue, onValueChange = onValueChange,
            backgroundColor = backgroundColor
        )

        VerticalDivider(
            modifier = Modifier.height(48.dp),
            thickness = 0.5.dp,
            color = ForexTheme.colors.borderOnBackgroundPrimary
        )
        StepButton(onClick = { onStepChange.invoke(true) }, plusOperation = true, enabled = enabledPlusButton)
    }
}

@Composable
private fun InputField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    backgroundColor: Color = forexColors.primarySurface,
    value: String,
) {
    // Kept across recompositions so the same interaction source stays tied to this TextField.
    val interactionSource = remember { MutableInteractionSource() }
    TextField(
        value = value,
        onValueChange = remember(onValueChange) { { newValue ->
            val isValidFormat = newValue.isEmpty() ||
                    (newValue.matches(onlyDecimalRegex) && newValue.length <= 10)
            val hasAtMostOneDecimal = !newValue.contains(".") ||
                    (newValue.indexOf('.') == newValue.lastIndexOf('.'))

            // A rejected edit never reaches the caller. Because the field shows the value passed
            // down, the text stays as it was.
            if (isValidFormat && hasAtMostOneDecimal) {
                onValueChange(newValue)
            }
        }
        },
        modifier = modifier
            .height(48.dp)
            .wrapContentHeight(align = Alignment.CenterVertically),
        textStyle = ForexTheme.typography.title3SemiBold16.copy(color = ForexTheme.colors.primaryOnLight, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            cursorColor = forexColors.primary,
            focusedIndicatorColor = backgroundColor,
            unfocusedIndicatorColor = backgroundColor,
        )
    )
}

/**
 * Draws one 48dp square tap target holding a plus or minus icon. The enabled flag and the click
 * handler are passed to repeatingClickable.
 */
@Composable
private fun StepButton(onClick: () -> Unit = {}, plusOperation: Boolean, enabled: Boolean) {
    val interactionSource = remember { MutableInteractionSource() }
    // Chooses the plus drawable when plusOperation is true and the minus drawable otherwise.
    val icon = if (plusOperation) painterResource(R.drawable.ic_plus_24)
    else painterResource(R.drawable.ic_minus_24)
    Column(
        modifier = Modifier
            .size(48.dp)
            .repeatingClickable(onClick = onClick, enabled = enabled, interactionSource = interactionSource),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so accessibility services get no label for the icon.
        // The tint is the same for enabled and disabled states.
        Icon(painter = icon, contentDescription = null, tint = ForexTheme.colors.primaryOnLight)
    }
}

/**
 * Matches digits, then at most one dot, then digits, with both digit runs optional. So "", ".",
 * "5.", ".5" and "3.14" all match, but "1.2.3" and "-1" do not.
 */
private val onlyDecimalRegex = Regex("^\\d*\\.?\\d*$")

@Preview
@Composable
private fun Preview() {
    // Previews the row with a fixed value of "1.2" and no-op callbacks, so typing and button
    // presses change nothing here.
    ForexTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(forexColors.primary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ForexStepInputField(
                modifier = Modifier.wrapContentWidth(),
                value = "1.2",
                onValueChange = {},
                onStepChange = {}
            )
        }
    }
}
