/*
 * A from/to pair of Long timestamps bounding a date range.
 */
package com.brilaria.core.domain.account_overview.model

data class DateParams(
    val fromDate: Long,
    val toDate: Long,
)
