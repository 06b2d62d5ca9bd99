package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.component.ForexLoadingIndicator

/** A spinner under the list while its next page loads; nothing when isVisible is false. */
@Composable
internal fun ListPaginationLoading(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
) {
    if (isVisible) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            ForexLoadingIndicator()
        }
    }
}
