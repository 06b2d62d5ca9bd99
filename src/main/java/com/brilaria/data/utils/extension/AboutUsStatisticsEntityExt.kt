/*
 * Copies the three statistics fields from the network entity to the domain model, unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.profile.about_us.model.AboutUsStatistics
import com.brilaria.core.network.model.statistics.AboutUsStatisticsEntity

fun AboutUsStatisticsEntity.toModel(): AboutUsStatistics = AboutUsStatistics(
    accounts = accounts,
    openedOrders = openedOrders,
    totalOrders = totalOrders
)
