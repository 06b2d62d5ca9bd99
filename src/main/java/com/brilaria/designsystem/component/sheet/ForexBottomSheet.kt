/*
 * Wraps Material 3's ModalBottomSheet with the design system's colors, shape and spacing, and
 * supplies a pill-shaped drag handle. The caller owns the SheetState and gets dismiss requests
 * through onHide. The handle is shown only when the dragHandle flag is set, and it is drawn by
 * dragHandleHolder, which defaults to DragHandle.
 */
package com.brilaria.designsystem.component.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForexBottomSheet(
    modifier: Modifier = Modifier,
    modalSheetState: SheetState,
    onHide: () -> Unit,
    dragHandle: Boolean = false,
    dragHandleHolder: @Composable () -> Unit = {
        DragHandle()
    },
    containerColor: Color = ForexTheme.colors.primarySurface,
    containerShape: Shape = RoundedCornerShape(24.dp, 24.dp),
    gesturesEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // A dismiss request only calls onHide, so the caller must hide or remove the sheet itself.
    // Both properties flags are true only in light theme. The dragHandle slot always gets a
    // lambda, so when the flag is false that lambda is empty and no handle appears.
    ModalBottomSheet(
        onDismissRequest = { onHide() },
        modifier = modifier.statusBarsPadding(),
        sheetState = modalSheetState,
        scrimColor = ForexTheme.colors.onOverlay.copy(alpha = 0.6f),
        properties = ModalBottomSheetProperties(!isSystemInDarkTheme(), !isSystemInDarkTheme()),
        content = {
            content()
            Spacer(Modifier.height(16.dp))
        },
        shape = containerShape,
        containerColor = containerColor,
        dragHandle = {
            if (dragHandle) dragHandleHolder()
        },
        sheetGesturesEnabled = gesturesEnabled
    )
}

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(top = 8.dp, bottom = 20.dp),
) {
    // Padding comes before size, so the bar is 63 by 4 dp while the whole box, with the default
    // padding, is 4 + 8 + 20 = 32 dp tall. Clip comes before background, so only the bar is
    // rounded.
    Box(
        modifier
            .padding(paddingValues)
            .size(width = 63.dp, height = 4.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(ForexTheme.colors.borderOnSurfacePrimary)
    )
}
