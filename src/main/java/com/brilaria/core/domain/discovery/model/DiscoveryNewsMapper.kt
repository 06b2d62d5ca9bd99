/*
 * Converts Trading Central articles into discovery list items and keeps only those whose trend the
 * caller asks for. mapDataToTradingCentral sends every article through mapToTradingCentral, which
 * builds the date, name, opinion trend and ticker code from the article header, and then decides
 * whether to keep each item. The two date formatters are instance state shared by all calls, and
 * both use UTC, so a parsed day is written back out without shifting.
 */
package com.brilaria.core.domain.discovery.model

import com.brilaria.core.domain.trade.Article
import com.brilaria.core.domain.trade.TradeArticles
import com.brilaria.core.domain.trade.tickerCode
import com.brilaria.designsystem.UiText
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

/**
 * Convertit les articles Trading Central ([TradeArticles]) en éléments de liste
 * ([DiscoveryNewsListItem.TradingCentralItem]), filtrés selon leur tendance.
 */
class DiscoveryNewsMapper @Inject constructor() {

    companion object {
        private const val TRADING_CENTRAL = "Trading Central"
    }

    /**
     * Reads header dates written as yyyyMMdd; the matching UTC zone on both formatters keeps the
     * calendar day the same after reformatting.
     */
    private val sourceDateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val eventDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun mapDataToTradingCentral(
        data: TradeArticles,
        type: ProductType,
        isLatestNews: Boolean = false,
        trends: List<NewsTrend> = listOf(NewsTrend.ALL)
    ): List<DiscoveryNewsListItem.TradingCentralItem> {
        // Articles stay in their input order, and mapNotNull drops each item the filter below
        // rejects; an empty trends list drops every article.
        return data.articles.mapNotNull { article ->
            val trendResult = mapToTradingCentral(article, type, isLatestNews)
            val trend = trendResult.trend

            // ALL takes precedence, so listOf(ALL, BEARISH) still keeps bullish and neutral
            // articles.
            if (trends.contains(NewsTrend.ALL)) {
                trendResult
            } else if (trends.contains(NewsTrend.BULLISH) && trend == DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH) {
                trendResult
            } else if (trends.contains(NewsTrend.BEARISH) && trend == DiscoveryNewsListItem.TradingCentralItem.Trend.BEARISH) {
                trendResult
            } else if (trends.contains(NewsTrend.NEUTRAL) && trend == DiscoveryNewsListItem.TradingCentralItem.Trend.NEUTRAL) {
                trendResult
            } else {
                null
            }
        }
    }

    private fun mapToTradingCentral(article: Article, type: ProductType, isLatestNews: Boolean): DiscoveryNewsListItem.TradingCentralItem {
        val header = article.analysis?.content?.header

        // A missing or unparseable header date gives null; a parse failure is logged and not
        // thrown.
        val formattedDate = header?.date?.let { dateStr ->
            val parsedDate = runCatching {
                sourceDateFormat.parse(dateStr)
            }
                .onFailure { Timber.w(it, "Error parsing analytics event date") }
                .getOrNull()

            parsedDate?.let { eventDateFormat.format(it) }
        }
        // The date is the reformatted day, a comma, then the hour; with no parsed day only the
        // hour is used.
        val date = "${formattedDate?.let { "$it, " } ?: ""}${header?.hour}"

        // Latest-news items prefer the intraday story text, then the header name, then an empty
        // string.
        val name = if (isLatestNews) {
            article.analysis?.content?.story?.intraday ?: header?.name ?: ""
        } else {
            header?.name ?: ""
        }

        // The term chooses which watch entry holds the opinion: ST and MT have their own keys, and
        // any other term, null included, falls back to the intraday key.
        val term = when (header?.term) {
            "ST" -> "opinionST"
            "MT" -> "opinionMT"
            else -> "opinionIntraday"
        }
        // A missing entry or a value that is not an integer counts as 0, so the article becomes
        // NEUTRAL.
        val trendValue = header?.option?.watch?.find { it.type == term }?.value?.toIntOrNull() ?: 0
        // Only the sign matters: -2 gives BEARISH, 0 gives NEUTRAL and 3 gives BULLISH, and
        // growing below is true only for BULLISH.
        val trend = when {
            trendValue < 0 -> DiscoveryNewsListItem.TradingCentralItem.Trend.BEARISH
            trendValue == 0 -> DiscoveryNewsListItem.TradingCentralItem.Trend.NEUTRAL
            else -> DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH
        }
        return DiscoveryNewsListItem.TradingCentralItem(
            name = name,
            source = UiText.DynamicString(TRADING_CENTRAL),
            growing = trend == DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH,
            date = date,
            type = type,
            article = article,
            id = article.id,
            trend = trend,
            code = article.analysis?.content?.header?.tickerCode ?: "",
            title = header?.name ?: "",
        )
    }
}
