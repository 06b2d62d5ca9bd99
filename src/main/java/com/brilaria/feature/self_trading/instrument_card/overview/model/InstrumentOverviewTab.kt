/*
 * Lists the instrument card tabs in declaration order, each carrying a localization key that
 * getText resolves during composition, so tab labels follow the current language.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

enum class InstrumentOverviewTab(val textKey: String) {
    OVERVIEW("trading_overview_tab_title"),
    INFO("trading_info_tab_title"),
    SENTIMENTAL("trading_sentimental_tab_title"),
    FUNDAMENTAL("trading_fundamental_tab_title"),
    NEWS("trading_news_tab_title");

    @Composable
    fun getText(): String = stringResource(key = textKey)
}
