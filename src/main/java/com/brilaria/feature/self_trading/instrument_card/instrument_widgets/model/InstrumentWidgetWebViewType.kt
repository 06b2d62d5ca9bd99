/*
 * Catalogs every embeddable widget. Each entry pairs a localization key with the custom element
 * tag placed into the generated page, assigns the widget to one screen, and sets flags for layout
 * and tap behavior. The title property turns the key into display text during composition.
 */
package com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * splitWidget defaults to false and isClickableWidget to true, so entries list only the flags they
 * change.
 */
enum class InstrumentWidgetWebViewType(
  val titleKey: String,
  val htmlTag: String,
  val screenType: InstrumentWidgetScreenType,
  val splitWidget: Boolean = false,
  val isClickableWidget: Boolean = true,
) {
  /**
   * entries and values() return constants in declaration order, so reordering them changes the
   * order of any iteration over a screen's widgets.
   */
  ANALYST_CONSENSUS_RATING(
    titleKey = "trading_widget_analyst_consensus_rating_title",
    htmlTag = "tc-fundamentals-consensus",
    screenType = InstrumentWidgetScreenType.OVERVIEW,
  ),
  /**
   * Shares its titleKey with FUNDAMENTAL_TARGET_PRICE, so both show the same title while rendering
   * different tags.
   */
  TARGET_PRICE(
    titleKey = "trading_widget_target_price_title",
    htmlTag = "tc-fundamentals-analyst-estimates",
    screenType = InstrumentWidgetScreenType.OVERVIEW,
  ),
  EARNINGS_CALENDAR(
    titleKey = "trading_widget_earnings_calendar_title",
    htmlTag = "tc-economics-earnings-calendar",
    screenType = InstrumentWidgetScreenType.OVERVIEW,
  ),
  TECHNICAL_SUMMARY_SCORE(
    titleKey = "trading_widget_technical_summary_score_title",
    htmlTag = "tc-technicals-summary-score",
    screenType = InstrumentWidgetScreenType.OVERVIEW,
  ),
  /**
   * The seven entries from here through SENTIMENTAL_FEAR_INDEX all belong to the SENTIMENTAL
   * screen.
   */
  SENTIMENT_SIGNAL(
    titleKey = "trading_widget_sentiment_signal_title",
    htmlTag = "tc-sentiment-trend",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  SENTIMENT_SCORE(
    titleKey = "trading_widget_sentiment_score_title",
    htmlTag = "tc-sentiment-score",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  SENTIMENT_SUBJECTIVITY(
    titleKey = "trading_widget_sentiment_subjectivity_title",
    htmlTag = "tc-sentiment-subjectivity",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  SENTIMENT_CONFIDENCE(
    titleKey = "trading_widget_confidence_title",
    htmlTag = "tc-sentiment-confidence",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  SENTIMENT_HISTORY(
    titleKey = "trading_widget_sentiment_history_title",
    htmlTag = "tc-sentiment-history",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  SENTIMENT_FEAR_INDEX_HISTORY(
    titleKey = "trading_widget_fear_index_history_title",
    htmlTag = "tc-sentiment-fear-index-history",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  SENTIMENTAL_FEAR_INDEX(
    titleKey = "trading_widget_fear_index_market_comparison_title",
    htmlTag = "tc-sentiment-fear-index",
    screenType = InstrumentWidgetScreenType.SENTIMENTAL,
  ),
  /**
   * The seven entries from here through FUNDAMENTAL_KEY_STATS all belong to the FUNDAMENTAL
   * screen.
   */
  FUNDAMENTAL_SIGNAL(
    titleKey = "trading_widget_fundamental_signal_title",
    htmlTag = "tc-fundamentals-signal",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
  ),
  /**
   * This entry and FUNDAMENTAL_FAIR_VALUE are the only two with splitWidget set to true.
   */
  FUNDAMENTAL_TARGET_PRICE(
    titleKey = "trading_widget_target_price_title",
    htmlTag = "tc-fundamentals-target-price",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
    splitWidget = true,
  ),
  FUNDAMENTAL_FAIR_VALUE(
    titleKey = "trading_widget_fair_value_title",
    htmlTag = "tc-fundamentals-fair-value",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
    splitWidget = true,
  ),
  FUNDAMENTAL_QUANTAMENTAL_RATING(
    titleKey = "trading_widget_quantamental_rating_title",
    htmlTag = "tc-fundamentals-quantamental-score",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
  ),
  FUNDAMENTAL_QUANTAMENTAL_RATING_HISTORY(
    titleKey = "trading_widget_quantamental_rating_history_title",
    htmlTag = "tc-fundamentals-quantamental-score-history",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
  ),
  /**
   * One of only two entries with isClickableWidget set to false; the other is NEWS_FEED.
   */
  FUNDAMENTAL_QUANTAMENTAL_FACTORS(
    titleKey = "trading_widget_factors_title",
    htmlTag = "tc-fundamentals-quantamental-factors",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
    isClickableWidget = false,
  ),
  FUNDAMENTAL_KEY_STATS(
    titleKey = "trading_widget_key_stats_title",
    htmlTag = "tc-fundamentals-key-data",
    screenType = InstrumentWidgetScreenType.FUNDAMENTAL,
  ),
  /**
   * Not clickable, like FUNDAMENTAL_QUANTAMENTAL_FACTORS; the other three NEWS entries keep the
   * default of true.
   */
  NEWS_FEED(
    titleKey = "trading_widget_news_feed_title",
    htmlTag = "tc-news-feed",
    screenType = InstrumentWidgetScreenType.NEWS,
    isClickableWidget = false,
  ),
  NEWS_VOLUME(
    titleKey = "trading_widget_overall_mentions_title",
    htmlTag = "tc-news-volume",
    screenType = InstrumentWidgetScreenType.NEWS,
  ),
  NEWS_MENTION_SOURCES(
    titleKey = "trading_widget_mentions_sources_title",
    htmlTag = "tc-news-split",
    screenType = InstrumentWidgetScreenType.NEWS,
  ),
  /**
   * Last constant; the semicolon closes the constant list so the title property can follow.
   */
  NEWS_MENTION_HISTORY(
    titleKey = "trading_widget_mentions_history_title",
    htmlTag = "tc-news-volume-history",
    screenType = InstrumentWidgetScreenType.NEWS,
  );

  val title: String
    @Composable
    get() = titleKey.stringResource()
}
