package com.brilaria.core.domain.leaders

/**
 * A page request of the leader list: search text, offset and which leaders to list.
 */
data class Params(
    val query: String,
    val offset: Int,
    val leadersType: LeaderType
) {
    /**
     * Which leaders are listed; [paramValue] is sent as the "leader_set" parameter.
     */
    enum class LeaderType(val paramValue: String) {
        ALL("all"),
        WATCHED("watched");

        val isWatched: Boolean get() = this == WATCHED
    }
}
