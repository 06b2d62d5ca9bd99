/*
 * Wraps the sheet controller's hide as one callback, remembered per controller, so recompositions
 * reuse it until the controller changes.
 */
package com.brilaria.feature.self_trading.home.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilaria.designsystem.component.sheet.controller.ForexBottomSheetController

@Composable
internal fun HideForexSheet(
    controller: ForexBottomSheetController
): () -> Unit = remember(controller) {
    controller::hide
}
