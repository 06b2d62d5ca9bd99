/*
 * Draws a horizontally scrollable row of text tabs styled from the Forex theme. The caller owns
 * the selection: it passes selectedTab and gets the tapped index back through onTabChanged. The
 * row must be recomposed with the new index before the highlight moves. Each entry in tabs becomes
 * one ForexTab, and both its label color and the indicator follow that index.
 */
package com.brilaria.designsystem.component.tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun ForexScrollableTabRow(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    onTabChanged: (Int) -> Unit,
    selectedTab: Int = 0,
) {
    Column {
        // The indicator uses matchContentSize with an unspecified width, so the underline follows
        // the label's content width. Zero edge padding lets the first tab start flush, and the
        // empty divider drops the bottom line.
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedTab,
            modifier = modifier,
            containerColor = forexColors.primaryBackground,
            edgePadding = 0.dp,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(selectedTab, matchContentSize = true),
                    width = Dp.Unspecified,
                    color = forexColors.primary
                )
            },
            divider = {},
        ) {
            // Selection is matched by list position: with three items and selectedTab = 1, only
            // the second ForexTab gets isSelected true.
            tabs.forEachIndexed { index, tabItem ->
                ForexTab(
                    text = tabItem.text,
                    isSelected = selectedTab == index
                ) {
                    // This only reports the index; nothing changes here until the caller passes it
                    // back as selectedTab.
                    onTabChanged(index)
                }
            }
        }
    }
}

/**
 * The label text comes from UiText.asString, and its color switches between primaryOnLight and
 * secondaryOnLight on isSelected.
 */
@Composable
private fun ForexTab(
    modifier: Modifier = Modifier,
    text: UiText,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The tab itself ignores clicks; only the label reacts to them.
    Tab(
        modifier = modifier,
        selected = isSelected,
        onClick = {},
        text = {
            Text(
                modifier = Modifier.clickable(onClick = onClick),
                text = text.asString(),
                style = forexTypography.subtitle1Regular16,
                color = if (isSelected) forexColors.primaryOnLight else forexColors.secondaryOnLight,
                textAlign = TextAlign.Center,
            )
        }
    )
}

@Preview(name = "Tab Preview", showBackground = true)
@Composable
private fun TabPreview() {
    ForexTheme {
        ForexTab(
            text = UiText.StringResource(R.string.lorem_ipsum)
        )
    }
}

/**
 * All three labels are identical, and selectedTab falls back to 0, so the first one is
 * highlighted.
 */
@Preview(name = "Tabs Preview", showBackground = true)
@Composable
private fun TabsPreview() {
    ForexTheme {
        ForexScrollableTabRow(tabs = listOf(
            TabItem(
                text = UiText.StringResource(R.string.lorem_ipsum)
            ),
            TabItem(
                text = UiText.StringResource(R.string.lorem_ipsum)
            ),
            TabItem(
                text = UiText.StringResource(R.string.lorem_ipsum)
            )
        ), onTabChanged = {})
    }
}

/**
 * Shows the selected label color next to the unselected preview above.
 */
@Preview(name = "Tab Preview Selected", showBackground = true)
@Composable
private fun TabPreviewSelected() {
    ForexTheme {
        ForexTab(
            text = UiText.StringResource(R.string.lorem_ipsum),
            isSelected = true,
        )
    }
}
