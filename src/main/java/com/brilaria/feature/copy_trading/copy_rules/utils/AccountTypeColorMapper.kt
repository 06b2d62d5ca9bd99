/*
 * Picks a theme color for an account type from ForexTheme's colors, which is why it is composable
 * and can only be called from composable code.
 */
package com.brilaria.feature.copy_trading.copy_rules.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.core.domain.filters.model.AccountType
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun getAccountTypeColor(accountType: AccountType?): Color {
    // Null and any type not listed here fall through to the primary color.
    return when (accountType) {
        AccountType.CENT_PRO, AccountType.CENT_FIXED -> ForexTheme.colors.successButtonDefault
        AccountType.CLASSIC_PRO, AccountType.CLASSIC_STANDARD -> ForexTheme.colors.secondary
        else -> ForexTheme.colors.primary
    }
}
