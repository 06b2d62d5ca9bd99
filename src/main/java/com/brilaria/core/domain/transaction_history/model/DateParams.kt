/*
 * Pairs a from and a to Long bound, with no order check.
 */
package com.brilaria.core.domain.transaction_history.model

data class DateParams(val fromDate: Long, val toDate: Long)
