/*
 * Pairs each instrument-info entry with two localization keys, a title and a description, and
 * resolves them to display text through stringResource during composition.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

enum class InstrumentInfoOption(
    val titleKey: String,
    val descriptionKey: String,
) {
    SPREAD("market_info_spread", "market_info_spread_description"),
    LEVERAGE("create_account_leverage", "market_info_leverage_description"),
    PIP("market_info_pip", "market_info_pip_size_description"),
    LONG_SWAP("market_info_long_swap", "market_info_long_swap_description"),
    SHORT_SWAP("market_info_short_swap", "market_info_short_swap_description");

    companion object {
        @Composable
        fun InstrumentInfoOption.getTitle(): String = stringResource(titleKey)

        @Composable
        fun InstrumentInfoOption.getDescription(): String = stringResource(descriptionKey)
    }
}
