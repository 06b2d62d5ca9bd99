/*
 * Draws a search field with a cancel text button beside it, inside a column that animates size
 * changes. It keeps no state of its own: the caller owns query and isExpanded, and each callback
 * and styling argument is passed straight to ForexSearch or ForexTextButton. The two previews
 * render the expanded state under ForexTheme in light and dark mode.
 */
package com.brilaria.designsystem.component.search

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexSearchWithCancel(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    query: String = "",
    onQueryChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
    onCancel: () -> Unit = {},
    placeholder: UiText = UiText.Empty,
    cancelText: UiText = UiText.Empty,
    interactionSource: MutableInteractionSource = remember {
        // remember keeps one MutableInteractionSource for this call site across recompositions, so
        // ForexSearch receives the same instance each time unless the caller passes its own.
        MutableInteractionSource()
    },
    backgroundColor: Color = ForexTheme.colors.secondarySurface,
    leadingIcon: @Composable (() -> Unit) = {
        Icon(
            modifier = Modifier
                .requiredSize(16.dp),
            tint = ForexTheme.colors.contentSecondary,
            painter = painterResource(R.drawable.ic_search_24),
            contentDescription = "search",
        )
    },
) {
    // animateContentSize animates any change in the measured size of the content, such as when the
    // cancel button enters or leaves the row.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .animateContentSize(),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes the Row measure the cancel button first and give the field all
            // remaining width, so the field narrows while the button shows and fills the row
            // otherwise.
            ForexSearch(
                modifier = Modifier
                    .weight(1f),
                placeholder = placeholder,
                backgroundColor = backgroundColor,
                leadingIcon = leadingIcon,
                onClear = onClear,
                query = query,
                onQueryChange = onQueryChange,
                interactionSource = interactionSource,
            )

            // The cancel button is only shown while the search is expanded
            if (isExpanded) {
                ForexTextButton(
                    modifier = Modifier
                        .padding(start = 16.dp),
                    text = cancelText,
                    onClick = onCancel,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The default backgroundColor and icon tint read ForexTheme.colors, so the component is
    // previewed inside ForexTheme.
    ForexTheme {
        ForexSearchWithCancel(
            isExpanded = true,
            query = "query",
            onQueryChange = {
            },
        )
    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDark() {
    // Passes true to ForexTheme, paired with the night uiMode preview.
    ForexTheme(true) {
        ForexSearchWithCancel(
            isExpanded = true,
            query = "query",
            onQueryChange = {
            },
        )
    }
}
