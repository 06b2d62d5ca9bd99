/*
 * Serializable type-safe navigation route carrying an optional article id.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TechnicalAnalysisDetailsDestination(val articleId: Int?)
