/*
 * Draws a segmented-control style tab row on Material 3's SecondaryTabRow, with the stock
 * indicator and divider turned off so only the items show which one is selected. The row keeps no
 * selection state: the caller passes selectedIndex, gets taps through onItemSelected, and must
 * recompose with the new index. The selected item is an elevated Card and the others are plain
 * Boxes. Both kinds share TabRowContent, which centers the label and colors it by selection.
 */
package com.brilaria.designsystem.component.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * An item is selected only when its position equals selectedIndex, so an index outside items
 * leaves every item unselected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForexTabRow(
    modifier: Modifier = Modifier,
    items: List<UiText>,
    selectedIndex: Int,
    isEnabled: Boolean = true,
    onItemSelected: (index: Int) -> Unit = {}
) {
    // Used only as the corner radius of each item, so items round like the 12.dp outer clip.
    val spacedBy = 12.dp

    // Clipping before the border keeps the translucent container and the items inside the same
    // rounded outline that the border draws.
    SecondaryTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .height(36.dp)
            .border(
                0.5.dp,
                ForexTheme.colors.dividerOnBackgroundPrimary,
                RoundedCornerShape(12.dp)
            ),
        containerColor = ForexTheme.colors.segmentControlBackground.copy(alpha = .5f),
        contentColor = TabRowDefaults.primaryContentColor,
        indicator = {},
        divider = {}
    ) {
        items.forEachIndexed { index, text ->
            val isSelected: Boolean = index == selectedIndex

            if (isSelected) {
                // The selected item stays clickable and reports its own index again on a tap. Its
                // 4.dp elevation is the only selection cue besides the text color.
                Card(
                    modifier = Modifier
                        .height(36.dp)
                        .clickable(
                            enabled = isEnabled,
                            onClick = { onItemSelected(index) },
                        ),
                    shape = RoundedCornerShape(spacedBy),
                    colors = CardDefaults.cardColors(
                        containerColor = ForexTheme.colors.segmentControlSurface
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    TabRowContent(text, isSelected)
                }
            } else {
                // The clip comes before clickable so the press ripple follows the rounded shape.
                // With isEnabled false, taps are ignored but the items still render.
                Box(
                    modifier = Modifier
                        .height(36.dp)
                        .clip(RoundedCornerShape(spacedBy))
                        .clickable(
                            enabled = isEnabled,
                            onClick = { onItemSelected(index) },
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    TabRowContent(text, isSelected)
                }
            }
        }
    }
}

@Composable
private fun TabRowContent(text: UiText, isSelected: Boolean) {
    // Filling the 36.dp cell lets the Column center the label both ways.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text.asString(),
            color = textColor(isSelected),
            style = ForexTheme.typography.body1Regular14
        )
    }
}

/**
 * Selected labels use primaryOnLight and the others secondaryOnLight.
 */
@Composable
private fun textColor(isSelected: Boolean) =
    when (isSelected) {
        true -> ForexTheme.colors.primaryOnLight
        false -> ForexTheme.colors.secondaryOnLight
    }

@Composable
@Preview(
    name = "Light Theme",
    showBackground = true
)
private fun Preview() {
    Column(
        modifier = Modifier.background(ForexTheme.colors.primaryBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first item is selected and onItemSelected keeps its no-op default, so taps in the
        // preview change nothing.
        ForexTabRow(
            items = listOf("Performance", "Risk", "Profile").map { UiText.DynamicString(it) },
            selectedIndex = 0,
        )
    }
}


@Preview(
    name = "Dark Theme",
    showBackground = true
)
@Composable
private fun PreviewDark() {
    // Reuses the light preview inside ForexTheme with darkTheme true, so the same layout reads the
    // dark palette.
    ForexTheme(darkTheme = true) { Preview() }
}
