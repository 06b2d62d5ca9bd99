package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.theme.forexColors

@Composable
internal fun DepositLimitBottomSheet(
    state: SheetState,
    modifier: Modifier = Modifier,
    onHide: () -> Unit = {},
) {
    // skipPartiallyExpanded makes the sheet skip any half-height stop and open at full height.
    // onHide defaults to doing nothing.
    ForexBottomSheet(
        modifier = modifier,
        state = state,
        onHide = onHide,
        skipPartiallyExpanded = true,
        title = { DepositLimitTitle() },
        containerColor = forexColors.primarySurface,
        content = { DepositLimitContent() }
    )
}
