/*
 * Renders a rounded, themed card with three stacked rows for an account's name, number and type,
 * where the name and number rows forward taps to caller-supplied callbacks.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType

/**
 * Holds no state: the caller supplies every value and handles both actions, and the no-op defaults
 * let the card render without any handlers.
 */
@Composable
fun AccountOverviewInfoCard(
    modifier: Modifier = Modifier,
    accountName: String,
    accountNumber: String,
    onChangeName: (ActionType) -> Unit = {},
    onCopyNumber: () -> Unit = {},
    type: String
) {
    Card(
        shape = RoundedCornerShape(20.dp),
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface
        )
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // The action type is fixed here, so onChangeName always receives ActionType.RENAME
            // from this row.
            StatRowWithIcon(
                text = stringResource("account_overview_account_name"),
                value = accountName,
                onClick = { onChangeName(ActionType.RENAME) },
                color = forexColors.primaryOnLight,
                size = 16.dp,
                icon = R.drawable.ic_edit_line
            )
            // onCopyNumber is passed through unchanged, so the copying itself is up to the caller.
            StatRowWithIcon(
                text = stringResource("accounts_active_number"),
                value = accountNumber,
                onClick = onCopyNumber,
                color = forexColors.primaryOnLight,
                size = 16.dp,
                icon = R.drawable.ic_copy
            )
            // Unlike the two rows above, the type row gets no click handler or icon.
            StatRow(
                text = stringResource("accounts_active_account_type"),
                value = type
            )
        }
    }
}
