/*
 * Renders a single pager page of the discovery screen, choosing its content by looking up the page
 * index in DiscoveryTab's entry order. The calendar page gets none of the stored values, and the
 * trade ideas page gets the state and progress callback. Five news pages share one pattern: a
 * remembered click handler wraps the clicked TradingCentralItem and the context into a
 * ParcelableTradingCentral for openNewDetails, and a DiscoveryNewsListTab receives that page's
 * product type, the selected tab's product type and the scroll logger. The pager calls invoke once
 * for each page it composes.
 */
package com.brilaria.feature.self_trading.discovery.components

import android.content.Context

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.discovery.model.ParcelableTradingCentral
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.feature.self_trading.discovery.components.calendar.DiscoveryCalendarTab
import com.brilaria.feature.self_trading.discovery.components.news.DiscoveryNewsListTab
import com.brilaria.feature.self_trading.discovery.components.trade_ideas.DiscoveryTradeIdeasTab
import com.brilaria.feature.self_trading.discovery.components.trade_ideas.DiscoveryTradeIdeasViewModel
import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab
import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab.Companion.getProductType

/**
 * All properties are vals fixed at construction, so showing a new trade state or selected tab
 * means building a new instance.
 */
internal class DiscoveryScreenPageContent(
    private val tradeUiState: DiscoveryTradeIdeasViewModel.DiscoveryTradeIdeasState,
    private val onProgressChanged: (Int) -> Unit,
    private val selectedTab: DiscoveryTab,
    private val openNewDetails: (ParcelableTradingCentral) -> Unit,
    private val context: Context,
    private val logScroll: (Int) -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The page must lie in 0 until DiscoveryTab.entries.size, or the lookup throws
        // IndexOutOfBoundsException. Pager order therefore equals enum declaration order, and
        // adding an entry requires a new branch here.
        when (DiscoveryTab.entries[page]) {
            DiscoveryTab.CALENDAR -> {
                // The calendar page depends on nothing this class holds.
                DiscoveryCalendarTab()
            }
            DiscoveryTab.TRADE_IDEAS -> {
                // Receives the state captured when this instance was built, not a live source.
                DiscoveryTradeIdeasTab(
                    uiState = tradeUiState,
                    onProgressChanged = onProgressChanged
                )
            }
            DiscoveryTab.FOREX -> {
                // Keyed on openNewDetails and context, this keeps the same lambda across
                // recompositions while both are equal, so the list sees a stable onItemClick. A
                // ParcelableTradingCentral is built only when an item is clicked, not during
                // composition.
                val lambdaScreen = remember(openNewDetails, context) {
                    { item: DiscoveryNewsListItem.TradingCentralItem ->
                        openNewDetails(
                            ParcelableTradingCentral(
                                context,
                                item
                            )
                        )
                    }
                }
                // newsType is fixed for this page, while visibleNewType comes from selectedTab.
                // Every news page composed at the same moment therefore gets the same
                // visibleNewType but its own newsType.
                DiscoveryNewsListTab(
                    newsType = ProductType.FOREX,
                    visibleNewType = selectedTab.getProductType(),
                    onItemClick = lambdaScreen,
                    logScroll = logScroll
                )
            }
            DiscoveryTab.STOCKS -> {
                // Same handler as the FOREX branch; each when branch keeps its own remember slot.
                val lambdaScreen = remember(openNewDetails, context) {
                    { item: DiscoveryNewsListItem.TradingCentralItem ->
                        openNewDetails(
                            ParcelableTradingCentral(
                                context,
                                item
                            )
                        )
                    }
                }
                // Stock news page; only newsType differs from the FOREX call.
                DiscoveryNewsListTab(
                    newsType = ProductType.STOCK,
                    visibleNewType = selectedTab.getProductType(),
                    onItemClick = lambdaScreen,
                    logScroll = logScroll
                )
            }
            DiscoveryTab.COMMODITIES -> {
                // Same remembered click handler, in this branch's own slot.
                val lambdaScreen = remember(openNewDetails, context) {
                    { item: DiscoveryNewsListItem.TradingCentralItem ->
                        openNewDetails(
                            ParcelableTradingCentral(
                                context,
                                item
                            )
                        )
                    }
                }
                // Commodities news page with the shared visibleNewType and scroll logger.
                DiscoveryNewsListTab(
                    newsType = ProductType.COMMODITIES,
                    visibleNewType = selectedTab.getProductType(),
                    onItemClick = lambdaScreen,
                    logScroll = logScroll
                )
            }
            DiscoveryTab.INDICES -> {
                // Same remembered click handler, kept separately for this branch.
                val lambdaScreen = remember(openNewDetails, context) {
                    { item: DiscoveryNewsListItem.TradingCentralItem ->
                        openNewDetails(
                            ParcelableTradingCentral(
                                context,
                                item
                            )
                        )
                    }
                }
                // Indices news page; only newsType differs from the other news pages.
                DiscoveryNewsListTab(
                    newsType = ProductType.INDICES,
                    visibleNewType = selectedTab.getProductType(),
                    onItemClick = lambdaScreen,
                    logScroll = logScroll
                )
            }
            DiscoveryTab.CRYPTO -> {
                // Same remembered click handler, in this branch's own slot.
                val lambdaScreen = remember(openNewDetails, context) {
                    { item: DiscoveryNewsListItem.TradingCentralItem ->
                        openNewDetails(
                            ParcelableTradingCentral(
                                context,
                                item
                            )
                        )
                    }
                }
                // Crypto news page, built the same way as the other four news branches.
                DiscoveryNewsListTab(
                    newsType = ProductType.CRYPTO,
                    visibleNewType = selectedTab.getProductType(),
                    onItemClick = lambdaScreen,
                    logScroll = logScroll
                )
            }
        }
    }
}
