/*
 * Draws a decimal number entry in the theme's large title style, with a prefix label to its left
 * and an underline beneath. The caller owns the text: it passes the current `value` in and gets
 * each edit back through `onValueChange`. The preview shows the empty state, so the prefix is
 * visible.
 */
package com.brilaria.feature.copy_trading.leaders.calculator.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The field keeps no text of its own, so if the caller does not write the new string back into
 * `value`, typing shows no change. The decimal keyboard only picks the soft keyboard layout;
 * pasted or hardware-typed text still reaches `onValueChange` unchecked.
 */
@Composable
fun CalculatorPriceInput(
    value: String,
    onValueChange: (String) -> Unit,
    prefix: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The prefix is only shown while nothing has been typed
            if(value.isEmpty()) {
                // The prefix uses the field's style and colour so both read as one figure. When
                // the first character is typed, the prefix is removed and the field shifts left by
                // the prefix width plus 4dp.
                Text(text = prefix, style = ForexTheme.typography.title1Medium28, color = ForexTheme.colors.primaryOnLight,
                    modifier = Modifier.padding(end = 4.dp))
            }
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                textStyle = ForexTheme.typography.title1Medium28.copy(color = ForexTheme.colors.primaryOnLight),
                modifier = Modifier.fillMaxWidth(),
                cursorBrush = SolidColor(ForexTheme.colors.primaryOnLight),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )
        }

        // The divider sits 8dp below the row and spans the column, serving as the input's
        // underline.
        HorizontalDivider(
            color = ForexTheme.colors.onSurfacePrimary,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
        )

    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme{
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Spacer(modifier = Modifier.height(16.dp))
            // An empty value with a no-op callback keeps the preview on the prefix-visible state,
            // showing "1000".
            CalculatorPriceInput(value = "", onValueChange = {}, prefix = "1000",
                modifier = Modifier.fillMaxWidth())
        }
    }
}
