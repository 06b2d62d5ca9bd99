package com.brilaria.core.domain.profile.about_us.model

/**
 * Points of the "opened accounts" chart: [values][i] belongs to [keys][i].
 */
data class AboutUsChartData(
    val values: List<Double>,
    val keys: List<String>,
)
