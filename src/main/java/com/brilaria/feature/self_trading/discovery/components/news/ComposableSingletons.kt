/*
 * Holds two composable lambdas as vals on singleton objects, so each lambda is built once and
 * reused wherever it is referenced. The first draws a DiscoveryNewsItem from a fixed Trading
 * Central sample. The second is lazy-list item content that draws a one-row
 * TechnicalAnalysisShimmer. They share no state and need no call order.
 */
package com.brilaria.feature.self_trading.discovery.components.news

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.core.domain.trade.Article
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.TechnicalAnalysisShimmer

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsDiscoveryNewsItemKt {
    // Sample Trading Central item rendered by the news item preview
    @Suppress("ktlint:standard:backing-property-naming")
    internal val discoveryNewsItemPreviewContent: @Composable () -> Unit =
        @Suppress(
            "ktlint:standard:function-naming",
        )
        @Composable {
            // Every field is hardcoded, including a bullish trend with growing set to true, so the
            // preview always shows the same rising item.
            DiscoveryNewsItem(
                item =
                    DiscoveryNewsListItem.TradingCentralItem(
                        name = "GBP/USD",
                        source = UiText.DynamicString("Trading Central"),
                        growing = true,
                        date = "21/05/2024, 15:28",
                        type = ProductType.STOCK,
                        article =
                            Article(
                                id = 0,
                                status = "",
                                null,
                            ),
                        trend = DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH,
                    ),
            )
        }
}

/**
 * The property type is an extension on LazyItemScope taking an Int, so it can be passed straight
 * as item content to a lazy list's items call.
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsDiscoveryNewsListTabKt {
    // Shimmer placeholder for a single news list entry
    @Suppress("ktlint:standard:backing-property-naming")
    internal val newsItemShimmer: @Composable LazyItemScope.(Int) -> Unit =
        @Suppress(
            "ktlint:standard:function-naming",
        )
        @Composable {
            // The Int index is never read, so every placeholder row looks the same, and itemCount
            // 1 draws one shimmer block per lazy item.
            TechnicalAnalysisShimmer(
                itemCount = 1,
                firstLineModifier =
                    Modifier
                        .fillMaxWidth(0.4903475f)
                        .height(16.dp),
                secondLineModifier =
                    Modifier
                        .fillMaxWidth(0.7799228f)
                        .height(16.dp),
                containerColor = forexColors.secondarySurface,
                contentColor = forexColors.primarySurface,
            )
        }
}
