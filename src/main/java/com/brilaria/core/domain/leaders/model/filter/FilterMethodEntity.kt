package com.brilaria.core.domain.leaders.model.filter

/**
 * How the leader list is filtered: by the user's own query, by a predefined sorting, or not at
 * all. [queryMap] holds the request parameters it stands for.
 */
sealed class FilterMethodEntity(open val queryMap: Map<String, String>) {
    data class Manual(override val queryMap: Map<String, String> = emptyMap()) : FilterMethodEntity(queryMap)
    data object TopPerforming : FilterMethodEntity(mapOf(SORT to "perf_score2"))
    data object TopRated : FilterMethodEntity(mapOf(SORT to "rating"))
    data object Trending : FilterMethodEntity(mapOf(SORT to "trending"))
    data object Empty : FilterMethodEntity(emptyMap())

    private companion object {
        const val SORT = "sort"
    }
}
