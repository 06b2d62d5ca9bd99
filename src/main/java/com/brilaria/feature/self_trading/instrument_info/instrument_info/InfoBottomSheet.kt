/*
 * Shows the title and description of one instrument info option inside a modal bottom sheet with a
 * drag handle. InfoBottomSheet only wraps ForexBottomSheet, passing the caller's sheet state and
 * hide callback through. It places InfoBottomSheetContent as the sheet body, and that content can
 * also be used on its own. The file-level opt-in covers the experimental Material3 SheetState type
 * used in the signature.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_info.instrument_info

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.instrument_info.instrument_info.model.InstrumentInfoOption
import com.brilaria.feature.self_trading.instrument_info.instrument_info.model.InstrumentInfoOption.Companion.getDescription
import com.brilaria.feature.self_trading.instrument_info.instrument_info.model.InstrumentInfoOption.Companion.getTitle

/**
 * The caller owns modalSheetState and this function only forwards it; onHide defaults to a no-op,
 * so callers that need no reaction can omit it.
 */
@Composable
fun InfoBottomSheet(
    modalSheetState: SheetState,
    infoOption: InstrumentInfoOption,
    onHide: () -> Unit = { },
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true
    ) {
        InfoBottomSheetContent(infoOption)
    }
}

/**
 * Uses an expression body, so the function returns whatever Column returns; the 16dp horizontal
 * padding applies to both texts.
 */
@Composable
fun InfoBottomSheetContent(
    infoOption: InstrumentInfoOption,
) = Column(
    modifier = Modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Title and description come from companion extensions on InstrumentInfoOption, so the shown
    // text depends only on the option passed in.
    Text(
        text = infoOption.getTitle(),
        style = ForexTheme.typography.title3SemiBold16.copy(
            color = ForexTheme.colors.primaryOnLight
        ),
    )
    // A 4dp gap separates the semibold title from the description below.
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = infoOption.getDescription(),
        style = ForexTheme.typography.body1Regular14.copy(
            color = ForexTheme.colors.secondaryOnLight
        ),
    )
}
