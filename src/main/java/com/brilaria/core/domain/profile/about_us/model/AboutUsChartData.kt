package com.brilaria.core.domain.profile.about_us.model

/**
 * Points of the "opened accounts" chart: [valueList][i] belongs to [keyList][i].
 */
data class AboutUsChartData(
    val valueList: List<Double>,
    val keyList: List<String>,
)
