package com.brilaria.core.domain.pagination.model

/**
 * Paging data of a list: how many items there are (or have been loaded) and whether more follow.
 */
data class Meta(
    val totalCount: Int,
    val canLoadMore: Boolean = true,
)
