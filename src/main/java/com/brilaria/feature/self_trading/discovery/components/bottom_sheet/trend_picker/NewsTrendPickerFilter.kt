/*
 * Holds the news trend picker's selection, which defaults to NewsTrend.ALL.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker

import com.brilaria.core.domain.discovery.model.NewsTrend

data class NewsTrendPickerFilter(
    val selectedTrend: NewsTrend = NewsTrend.ALL
)
