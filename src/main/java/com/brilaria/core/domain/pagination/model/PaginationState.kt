package com.brilaria.core.domain.pagination.model

/**
 * Loading state of a paged list: the first page, or a further page being appended.
 */
data class PaginationState(
    val isLoading: Boolean = false,
    val isAppendLoading: Boolean = false,
)
