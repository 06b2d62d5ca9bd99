package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.self_trading.account_overview.components.OpenOrdersEmptyState

/**
 * Empty state shown instead of the open orders, used as a LazyItemScope content lambda.
 */
internal class AccountOverviewNoOrdersItem : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        OpenOrdersEmptyState(modifier = Modifier.padding(vertical = 24.dp))
    }

}
