/*
 * Defines the tabs of the discovery screen and maps each one to a localized label and to an
 * optional product type. The enum's declaration order is the order of the tab row built by
 * discoveryTabList.
 */
package com.brilaria.feature.self_trading.discovery.model

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.designsystem.component.tab.TabItem
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.stringResource

enum class DiscoveryTab {
    CALENDAR,
    TRADE_IDEAS,
    FOREX,
    STOCKS,
    COMMODITIES,
    INDICES,
    CRYPTO;

    companion object {
        @Composable
        fun DiscoveryTab.getText(): String {
            // The when is exhaustive, so adding a new entry fails to compile until it has both a
            // label here and a case in getProductType.
            return when (this) {
                CALENDAR -> stringResource("analytics_calendar")
                TRADE_IDEAS -> stringResource("analytics_featured_ideas")
                FOREX -> stringResource("analytics_forex")
                STOCKS -> stringResource("discovery_stocks")
                COMMODITIES -> stringResource("analytics_commodities")
                INDICES -> stringResource("analytics_indices")
                CRYPTO -> stringResource("discovery_crypto")
            }
        }

        /**
         * Must be called during composition because the labels are resolved there. Item i of the
         * list corresponds to entries[i].
         */
        @Composable
        fun discoveryTabList(): List<TabItem> {
            return entries.map { tab ->
                TabItem(tab.getText().getAsUiText())
            }
        }

        /**
         * Returns null for CALENDAR and TRADE_IDEAS, which have no product type. Each of the other
         * five tabs maps to exactly one ProductType.
         */
        fun DiscoveryTab.getProductType(): ProductType? {
            return when (this) {
                CALENDAR, TRADE_IDEAS -> null
                FOREX -> ProductType.FOREX
                STOCKS -> ProductType.STOCK
                COMMODITIES -> ProductType.COMMODITIES
                INDICES -> ProductType.INDICES
                CRYPTO -> ProductType.CRYPTO
            }
        }
    }
}
