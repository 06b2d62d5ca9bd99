/*
 * Draws a rounded settings card with a title, an optional tooltip button and a horizontally
 * scrolling row of selectable options, any number of which can appear selected. The card holds no
 * selection state: the caller passes the selected indices in and gets the tapped index back
 * through a callback. Two previews render it in light and dark themes.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Selection is driven entirely by the caller. A tap only reports the option's index, so the caller
 * must add or remove that index from selectedOptions and recompose.
 */
@Composable
fun ForexMultipleOptionSettingsItem(
    modifier: Modifier = Modifier,
    text: UiText = UiText.Empty,
    options: List<UiText> = emptyList(),
    selectedOptions: List<Int> = listOf(0),
    onOptionSelected: (Int) -> Unit = {},
    onTooltipClicked: (() -> Unit)? = null
) {
    // The card is at least 72dp tall but can grow when the title wraps to several lines.
    Card(
        modifier = modifier.heightIn(min = 72.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface
        ),
        shape = RoundedCornerShape(20.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f, fill = false) the title takes at most the space left in the row
                // and shrinks to its own width. A long title therefore wraps instead of pushing
                // the tooltip button off screen.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                        .weight(1f, fill = false),
                    text = text.asString(),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.subtitle2Medium14
                )

                // The button is composed only when a tooltip callback is given, so a null callback
                // leaves the title alone in the row.
                onTooltipClicked?.let {
                    IconButton(
                        onClick = it,
                        modifier = Modifier.padding(end = 16.dp),
                        content = {}
                    )
                }
            }

            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each option is checked by its position in the list. For example, selectedOptions
                // = listOf(1, 2) highlights the second and third options. Indices outside the list
                // never match, and duplicate indices have no extra effect.
                items(options.size) { index ->
                    ForexSettingSelectableOption(
                        text = options[index],
                        isSelected = selectedOptions.contains(index),
                        onSelected = { onOptionSelected(index) }
                    )
                }
            }

            // The LazyRow pads only its sides, so this spacer supplies the bottom margin below the
            // options.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The long third label and two selected options show the row scrolling and multiple selection
 * together.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        Box(
            Modifier
                .background(ForexTheme.colors.primaryBackground)
                .padding(16.dp)
        ) {
            ForexMultipleOptionSettingsItem(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.DynamicString("Text"),
                options = listOf(
                    UiText.DynamicString("Small"),
                    UiText.DynamicString("Medium"),
                    UiText.DynamicString("High doing something just for you")
                ),
                selectedOptions = listOf(1, 2),
                onTooltipClicked = {},
                onOptionSelected = {}
            )
        }
    }
}

/**
 * Uses the same layout under the dark theme with a single selected option.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        Box(
            Modifier
                .background(ForexTheme.colors.primaryBackground)
                .padding(16.dp)
        ) {
            ForexMultipleOptionSettingsItem(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.DynamicString("Text"),
                options = listOf(
                    UiText.DynamicString("Small"),
                    UiText.DynamicString("Medium"),
                    UiText.DynamicString("High")
                ),
                selectedOptions = listOf(2),
                onTooltipClicked = {},
                onOptionSelected = {}
            )
        }
    }
}
