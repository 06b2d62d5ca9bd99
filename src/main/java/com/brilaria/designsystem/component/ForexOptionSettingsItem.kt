/*
 * Renders a settings row that has a title and an optional tooltip button above a horizontally
 * scrolling strip of selectable options, framed by leading and trailing decoration icons.
 * Selection is not stored here. The caller passes the selected index and receives clicked indices
 * through onOptionSelected, so it must feed the new index back as selectedOption for the highlight
 * to move. Two previews show the same two-option setup in the light and dark themes.
 */
package com.brilaria.designsystem.component

import com.brilaria.designsystem.icon.ForexIcons
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexOptionSettingsItem(
    modifier: Modifier = Modifier,
    text: UiText = UiText.Empty,
    options: List<UiText> = emptyList(),
    selectedOption: Int = 0,
    onOptionSelected: (Int) -> Unit = {},
    onTooltipClicked: (() -> Unit)? = null,
) {
    Column(
        modifier
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .background(ForexTheme.colors.primarySurface),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight with fill = false lets the title take only the width it needs and shrink when
            // it is long, so the tooltip button sits right after it and is not pushed off the row.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .weight(1f, fill = false),
                text = text.asString(),
                style = ForexTheme.typography.subtitle2Medium14,
                color = ForexTheme.colors.primaryOnLight,
            )

            // The tooltip button is added only when a handler is given; otherwise the title ends
            // the row.
            onTooltipClicked?.let {
                IconButton(
                    modifier = Modifier.padding(end = 16.dp),
                    onClick = it,
                    content = { ForexIcons.Tooltip() },
                )
            }
        }

        LazyRow {
            item {
                ForexIcons.OrderSettingsLeadingItem()
            }
            // An 8dp gap comes before each option, so the first option is also spaced from the
            // leading icon, while the trailing icon follows the last option with no gap.
            items(options.size) { index ->
                Spacer(Modifier.width(8.dp))

                val option = options[index]

                // An option is highlighted only when its index equals selectedOption, so a value
                // outside the list range, such as -1 or 2 with two options, leaves none selected.
                ForexSettingSelectableOption(
                    text = option,
                    isSelected = index == selectedOption,
                    onSelected = { onOptionSelected(index) },
                )
            }
            item {
                ForexIcons.OrderSettingsTrailingItem()
            }
        }

        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
    }
}

@ForexPreviews
@Composable
private fun Preview() {
    ForexTheme {
        // selectedOption is left at its default of 0, so "Cross margin" shows as selected.
        ForexOptionSettingsItem(
            text = UiText.DynamicString("Margin mode"),
            options = listOf(
                UiText.DynamicString("Cross margin"),
                UiText.DynamicString("Isolated margin"),
            ),
        )
    }
}

@ForexPreviews
@Composable
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true,
    ) {
        ForexOptionSettingsItem(
            text = UiText.DynamicString("Margin mode"),
            options = listOf(
                UiText.DynamicString("Cross margin"),
                UiText.DynamicString("Isolated margin"),
            ),
        )
    }
}
