/*
 * Draws the title row above the account overview's open orders: a count label on the left and a
 * close-all text action pushed to the right. The class is itself a LazyItemScope content lambda,
 * so an instance can be passed straight to a lazy list's item builder. It keeps the state and
 * callback it was constructed with.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Open-orders title row with the close-all action, used as a LazyItemScope content lambda.
 */
internal class AccountOverviewCloseAllItem(
    private val uiState: AccountOverviewViewModel.AccountOverviewState,
    private val onCloseAllOrders: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is the size of uiState.instruments, so with three instruments the title
            // reads the localized label followed by (3).
            Text(
                text = "${stringResource("account_overview_open_orders")} (${uiState.instruments.size})",
                style = forexTypography.title3Medium16.copy(color = forexColors.primaryOnLight)
            )
            // The weighted spacer takes all leftover width, pushing the close-all text to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource("account_overview_close_all"),
                style = forexTypography.body1Medium14.copy(color = forexColors.dangerousPrimaryButtonDefault),
                modifier = Modifier.clickable(onClick = onCloseAllOrders)
            )
        }
    }

}
