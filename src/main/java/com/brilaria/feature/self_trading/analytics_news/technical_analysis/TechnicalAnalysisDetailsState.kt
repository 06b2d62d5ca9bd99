/*
 * Holds one technical analysis article for the details screen and derives its display timestamp
 * from the header.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis

import com.brilaria.core.domain.trade.Header
import com.brilaria.core.domain.trade.Story
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class TechnicalAnalysisDetailsState(
    val articleHeader: Header? = null,
    val articleStory: Story? = null,
    val articleId: Int? = null,
    val locale: String = "en",
) {

    /**
     * A body property, so it is recomputed on every construction, copy() included. With no header
     * it is empty, and malformed date or hour text makes parse throw. Because the pattern uses
     * "h", an hour of "14:30" prints as "2:30".
     */
    val sourceDate: String = articleHeader?.let {
        val lcDate = LocalDate.parse(it.date, DateTimeFormatter.ofPattern("yyyyMMdd"))
        val lcTime = LocalTime.parse(it.hour, DateTimeFormatter.ofPattern("HH:mm"))
        val lcDateTime = LocalDateTime.of(lcDate, lcTime)

        lcDateTime.format(
            DateTimeFormatter.ofPattern("dd/MM/yyyy, h:mm", Locale(locale)),
        ) + " CET"
    } ?: ""
}
