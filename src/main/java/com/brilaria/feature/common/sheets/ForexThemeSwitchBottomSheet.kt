/*
 * Shows a modal bottom sheet where the user picks a light, dark or system theme.
 * ForexThemeSwitchBottomSheet wraps ForexThemeOptionsMenu in ForexBottomSheet with rounded top
 * corners. The menu lays out a localized heading and description above a row of three
 * ForexThemeOption tiles. Each tile compares its own theme with currentTheme to choose its
 * highlight, and reports a tap by passing its theme to onThemeSelected. The selection is not
 * stored here: the caller owns currentTheme and must pass the new value back for the highlight to
 * move.
 */
package com.brilaria.feature.common.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.theme.Theme
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexPreviews
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Only the sheet state, onHide and the corner shape go to ForexBottomSheet; theme choices reach
 * the caller through the menu's callback, which defaults to a no-op, so a sheet built without it
 * ignores taps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForexThemeSwitchBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    onThemeSelected: (Theme) -> Unit = {},
    currentTheme: Theme
) {
    // The sheet has no title of its own because the menu draws its own heading.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        containerShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
    ) {
        ForexThemeOptionsMenu(
            onThemeSelected = { onThemeSelected(it) },
            currentTheme = currentTheme,
        )
    }
}

@Composable
fun ForexThemeOptionsMenu(
    onThemeSelected: (Theme) -> Unit = {},
    currentTheme: Theme,
) {
    // The column has no top padding, so the heading starts at the top edge of the sheet's content
    // area; only the sides and bottom are inset.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(key = "settings_theme_picker_title"),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title3SemiBold16,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(key = "settings_theme_picker_description"),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The background is applied before the padding, so the rounded panel covers the 16 dp
        // inset too. SpaceBetween spreads the three tiles across the full width.
        Row(
            modifier = Modifier
                .background(
                    color = ForexTheme.colors.secondarySurface,
                    shape = RoundedCornerShape(20.dp),
                )
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Wrapping the callback in a lambda here and passing it directly, as the system option
            // does, behave the same.
            ForexThemeOption(
                themeName = stringResource(key = "theme_option_light").asUiText,
                optionImage = R.drawable.img_theme_option_light,
                currentTheme = currentTheme,
                theme = Theme.LIGHT,
                onThemeSelected = { theme -> onThemeSelected(theme) },
            )
            ForexThemeOption(
                themeName = stringResource(key = "theme_option_dark").asUiText,
                optionImage = R.drawable.img_theme_option_dark,
                currentTheme = currentTheme,
                theme = Theme.DARK,
                onThemeSelected = { theme -> onThemeSelected(theme) },
            )
            ForexThemeOption(
                themeName = stringResource(key = "settings_theme_picker_system_theme").asUiText,
                optionImage = R.drawable.img_theme_option_system,
                currentTheme = currentTheme,
                theme = Theme.SYSTEM,
                onThemeSelected = onThemeSelected,
            )
        }
    }
}

/**
 * One selectable tile: an image with an optional border above a pill-shaped label, both styled
 * from whether theme equals currentTheme.
 */
@Composable
fun ForexThemeOption(
    themeName: UiText,
    optionImage: Int,
    currentTheme: Theme,
    theme: Theme,
    onThemeSelected: (Theme) -> Unit,
) {
    val isSelected = theme == currentTheme
    // remember keeps one interaction source across recompositions; with indication set to null
    // below, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // An unselected tile gets no border but still gets the 2 dp padding, so the image keeps the
    // same size and position when the selection moves.
    val borderModifier = if (isSelected) {
        Modifier.border(width = 1.dp, color = ForexTheme.colors.primary, shape = RoundedCornerShape(20.dp))
    } else {
        Modifier
    }
    // The whole column, image and label, is the click target, and a tap always reports this tile's
    // own theme, even when it is already selected.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onThemeSelected(theme) },
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = borderModifier
                .padding(2.dp)
        ) {
            Image(
                painter = painterResource(optionImage),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The selected label uses on-dark text over a primary fill; an unselected one uses
        // on-light text over a transparent fill.
        val textColor = when {
            isSelected -> ForexTheme.colors.primaryOnDark
            else -> ForexTheme.colors.primaryOnLight
        }
        val textBoxColor = when {
            isSelected -> ForexTheme.colors.primary
            else -> Color.Transparent
        }
        // widthIn keeps the pill at least 64 dp wide, so a short label gets a filled pill of the
        // same minimum width as its neighbours, with the text centred inside it.
        Box(
            modifier = Modifier
                .background(color = textBoxColor, shape = RoundedCornerShape(20.dp))
                .widthIn(min = 64.dp)
                .padding(horizontal = 8.dp)
        ) {
            Text(
                text = themeName.asString(),
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                style = ForexTheme.typography.body1Regular14
            )
        }
    }
}

/**
 * The preview marks LIGHT as selected and keeps the no-op callback, so tapping a tile changes
 * nothing.
 */
@ForexPreviews
@Composable
private fun PreviewForexThemeOptionsMenu() {
    ForexTheme {
        ForexThemeOptionsMenu(currentTheme = Theme.LIGHT)
    }
}
