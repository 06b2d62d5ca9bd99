/*
 * Renders the home list's deposit banner as a lazy list item. DepositBanner wraps its two
 * callbacks in a HomeDepositBannerItem and runs that item's Item extension inside the caller's
 * LazyItemScope.
 */
package com.brilaria.feature.self_trading.home.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.feature.self_trading.home.component.HomeDepositBanner

@Suppress("FunctionName")
private class HomeDepositBannerItem(
    private val onBannerDeposit: () -> Unit,
    private val onBannerTerms: () -> Unit
) {

    /**
     * Passes the callbacks unchanged to HomeDepositBanner, inset 16dp at both sides and 24dp
     * below.
     */
    @Composable
    fun LazyItemScope.Item() {
        // Deposit banner
        HomeDepositBanner(
            deposit = onBannerDeposit,
            openTerms = onBannerTerms,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        )
    }
}

/**
 * The deposit banner item of the home list.
 */
@Composable
internal fun LazyItemScope.DepositBanner(
    onButtonClick: () -> Unit,
    onTermsClick: () -> Unit,
) {
    with(HomeDepositBannerItem(onButtonClick, onTermsClick)) { Item() }
}
