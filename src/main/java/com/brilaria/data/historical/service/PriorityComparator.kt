/*
 * Supplies an ordering for Pair entries whose second element maps period ids to FetchInfoRequest,
 * looking only at the ONE_MIN entry.
 */
package com.brilaria.data.historical.service

import com.brilaria.core.domain.historical.model.HistoricalDataPeriod

/**
 * Orders pairs by the priority of their one-minute fetch request, prioritized requests first.
 */
class PriorityComparator<T> : Comparator<T> {
    /**
     * Each element must be a Pair, or the cast throws ClassCastException. A missing ONE_MIN entry
     * counts as false.
     */
    override fun compare(a: T, b: T): Int {
        @Suppress("UNCHECKED_CAST")
        val valueB =
            (b as Pair<Any, Map<*, HistoricalDataServiceImpl.FetchInfoRequest>>).second[HistoricalDataPeriod.ONE_MIN.id]?.priority
                ?: false
        @Suppress("UNCHECKED_CAST")
        val valueA = (a as Pair<Any, Map<*, HistoricalDataServiceImpl.FetchInfoRequest>>).second[HistoricalDataPeriod.ONE_MIN.id]?.priority
            ?: false
        // The arguments are reversed, so with a = true and b = false, compareValues(false, true)
        // is negative and a sorts first.
        return compareValues(valueB, valueA)
    }
}
