/*
 * Builds a ForexBottomSheetController in composition that survives recreation. The sheet state and
 * coroutine scope are remembered for the current composition, and only the visibility flag is
 * saved. On restore, that flag is rebuilt into a new controller around the current sheet state and
 * scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

@file:JvmName("ForexBottomSheetControllerKt")

package com.brilaria.designsystem.component.sheet.controller

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope

/**
 * 保存并恢复 [ForexBottomSheetController] 显示状态的 Saver。
 */
private fun forexBottomSheetControllerSaver(
    sheetState: SheetState,
    scope: CoroutineScope,
): Saver<ForexBottomSheetController, Boolean> {
    // Only the Boolean is saved because the SheetState and CoroutineScope belong to the current
    // composition, so restore pairs a saved value such as true with fresh ones.
    return Saver(
        save = { controller -> controller.isVisible },
        restore = { savedVisible -> ForexBottomSheetController(sheetState, scope, savedVisible) },
    )
}

/**
 * 记忆一个持有面板显示状态与 [SheetState] 的 [ForexBottomSheetController]。
 */
@Composable
fun rememberForexBottomSheetController(
    initialVisible: Boolean = false,
    skipPartiallyExpanded: Boolean = true,
): ForexBottomSheetController {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    val scope = rememberCoroutineScope()
    // On first composition the lambda uses initialVisible; after recreation the restored value
    // wins and initialVisible is ignored.
    return rememberSaveable(saver = forexBottomSheetControllerSaver(sheetState = sheetState, scope = scope)) {
        ForexBottomSheetController(
            sheetState = sheetState,
            scope = scope,
            initialVisible = initialVisible,
        )
    }
}
