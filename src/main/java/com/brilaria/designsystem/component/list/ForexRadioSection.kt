/*
 * Renders a vertical group of radio items from a list of texts and reports a tapped item's list
 * index, while the caller owns the selection and passes it back as selectedId. Each item's shape
 * depends on its position, so the stacked items read as one rounded card.
 */
package com.brilaria.designsystem.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexRadioSection(
    modifier: Modifier = Modifier,
    items: List<UiText> = listOf(),
    selectedId: Int = 0,
    onSelected: (Int) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val first = 0
        // For an empty list this is -1, but the loop below never runs then.
        val last = items.size - 1

        items.forEachIndexed { index, item ->
            val color = ForexTheme.colors.primarySurface
            // Only the outer corners of the first and last items are rounded
            val shape = when (index) {
                // when checks first before last, so a single item matches first and gets only its
                // top corners rounded.
                first -> RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )

                last -> RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 20.dp,
                    bottomEnd = 20.dp
                )

                else -> RectangleShape
            }
            ForexRadioItem(
                text = item,
                color = color,
                shape = shape,
                isSelected = index == selectedId,
                onSelected = {
                    onSelected(index)
                }
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Uses the defaults, so the preview shows an empty column.
        ForexRadioSection()
    }
}
