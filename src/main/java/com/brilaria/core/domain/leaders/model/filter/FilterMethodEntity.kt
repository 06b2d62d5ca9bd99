package com.brilaria.core.domain.leaders.model.filter

/**
 * How the leader list is filtered: by the user's own query, by a predefined sorting, or not at all.
 */
sealed interface FilterMethodEntity {
    data class Manual(val filters: Map<String, String> = emptyMap()) : FilterMethodEntity
    data object TopPerforming : FilterMethodEntity
    data object TopRated : FilterMethodEntity
    data object Trending : FilterMethodEntity
    data object Empty : FilterMethodEntity
}
