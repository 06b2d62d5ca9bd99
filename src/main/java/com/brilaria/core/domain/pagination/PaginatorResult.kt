/*
 * One loaded page: its items plus the meta that Paginator uses to compute the next key.
 */
package com.brilaria.core.domain.pagination

data class PaginatorResult<Item, Meta>(
    val items: List<Item>,
    val meta: Meta
)
