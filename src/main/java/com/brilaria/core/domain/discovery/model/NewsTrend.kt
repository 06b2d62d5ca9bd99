package com.brilaria.core.domain.discovery.model

import androidx.annotation.DrawableRes
import com.brilaria.designsystem.R

/**
 * Trend filter of the news list; ALL lets every trend through and has no icon.
 */
enum class NewsTrend(@DrawableRes val iconRes: Int?) {
    ALL(null),
    BULLISH(R.drawable.ic_analysis_trendline),
    BEARISH(R.drawable.ic_analysis_trendline_down),
    NEUTRAL(R.drawable.ic_neutral_trand),
}
