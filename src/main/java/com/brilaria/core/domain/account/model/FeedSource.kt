package com.brilaria.core.domain.account.model

/**
 * Maps a white label ([wl]) or server class ([sclass]) to its feed [source] key.
 */
data class FeedSource(
    val wl: String,
    val sclass: String,
    val source: String,
)
