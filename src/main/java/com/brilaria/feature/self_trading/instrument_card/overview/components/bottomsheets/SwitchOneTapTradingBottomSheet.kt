/*
 * Shows a modal bottom sheet with a single switch for turning one-tap trading on or off, plus a
 * title and a description. The public composable renders nothing unless show is true. Otherwise it
 * hosts the private content inside ForexBottomSheet. The caller owns both the enabled flag and the
 * visibility: the content reports the new switch value through setOneTapEnabled and then asks to
 * be hidden through onHide.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
public fun SwitchOneTapTradingBottomSheet(
    show: Boolean,
    isOneTapEnabled: Boolean,
    setOneTapEnabled: (Boolean) -> Unit,
    onHide: () -> Unit,
) {
    // Because this return comes before remember, hiding the sheet drops its state from
    // composition, so each new showing starts with a fresh sheet state.
    if (!show) return
    // With skipPartiallyExpanded set to true, the sheet has no half-height stop and opens straight
    // to its expanded state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The same onHide goes to both the sheet and the content. The sheet only leaves the screen
    // once the caller passes show = false.
    ForexBottomSheet(
        onHide = onHide,
        dragHandle = true,
        modalSheetState = bottomSheetState,
    ) {
        BottomSheetContent(
            isOneTapEnabled = isOneTapEnabled,
            setOneTapEnabled = setOneTapEnabled,
            onHide = onHide,
        )
    }
}

@Composable
private fun BottomSheetContent(
    isOneTapEnabled: Boolean,
    setOneTapEnabled: (Boolean) -> Unit = {},
    onHide: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(key = "one_tap_trading_sheet_title"),
            style = forexTypography.subtitle1SemiBold16,
            color = forexColors.primaryOnLight,
            modifier = Modifier.padding(16.dp)
        )
        // Modifier order matters here. The first padding sits outside the rounded background as a
        // margin, and the second padding sits inside it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .background(
                    color = forexColors.secondarySurface,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(key = "trading_pref_one_click_trading"),
                    style = forexTypography.body1Regular14,
                    color = forexColors.primaryOnLight,
                    modifier = Modifier.weight(1f)
                )
                // The switch is controlled: its position only changes when the caller passes a new
                // isOneTapEnabled.
                ForexSwitch(
                    checked = isOneTapEnabled,
                    // Toggling applies the new value and closes the sheet
                    onCheckedChange = { newValue ->
                        setOneTapEnabled(newValue)
                        onHide()
                    }
                )
            }
            HorizontalDivider(
                color = forexColors.onSurfacePrimary,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            Text(
                text = stringResource(key = "one_tap_trading_sheet_switch_description"),
                style = forexTypography.caption2Regular12,
                color = forexColors.secondaryOnLight,
            )
        }
    }
}

/**
 * The previews render only the content, not the sheet. Using false in light and true in dark shows
 * both switch positions.
 */
@Preview
@Composable
private fun PreviewLight() {
    ForexTheme {
        BottomSheetContent(
            isOneTapEnabled = false,
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        BottomSheetContent(
            isOneTapEnabled = true,
        )
    }
}
