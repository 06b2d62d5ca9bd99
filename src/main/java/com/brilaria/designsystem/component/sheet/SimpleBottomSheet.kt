/*
 * Displays a modal bottom sheet holding an uppercase title above a paragraph of body text, both
 * resolved from UiText. SimpleBottomSheet hands the caller's SheetState and onHide unchanged to
 * ForexBottomSheet and supplies the column of text as its content. The caller owns the sheet
 * state, so opening and closing are driven from outside. Two previews render it under the light
 * and dark theme.
 */
package com.brilaria.designsystem.component.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleBottomSheet(
    modifier: Modifier = Modifier,
    title: UiText,
    text: UiText,
    modalSheetState: SheetState,
    onHide: () -> Unit = {},
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
    ) {
        // The caller's modifier is applied to this inner column rather than to the sheet, so it
        // only affects the content area.
        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The title is uppercased after resolution, so callers can pass ordinary-case strings.
            // It is styled inline with bold weight and the bundled Roboto font rather than a theme
            // typography entry.
            Text(
                text = title.asString().uppercase(),
                style = TextStyle(
                    color = ForexTheme.colors.primaryOnLight,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 20.sp,
                ),
            )

            // The 12dp top padding sets the gap between title and body.
            Text(
                text = text.asString(),
                modifier = Modifier.padding(top = 12.dp),
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.body1Regular14
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(name = "SimpleBottomSheet")
@Composable
private fun Preview() {
    // Each preview creates its own sheet state and passes literal DynamicString values.
    ForexTheme {
        SimpleBottomSheet(
            title = UiText.DynamicString("title"),
            text = UiText.DynamicString("text"),
            modalSheetState = rememberModalBottomSheetState()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(name = "SimpleBottomSheet_Dark")
@Composable
private fun PreviewDark() {
    // This preview uses the same content, with darkTheme set to true.
    ForexTheme(darkTheme = true) {
        SimpleBottomSheet(
            title = UiText.DynamicString("title"),
            text = UiText.DynamicString("text"),
            modalSheetState = rememberModalBottomSheetState()
        )
    }
}
