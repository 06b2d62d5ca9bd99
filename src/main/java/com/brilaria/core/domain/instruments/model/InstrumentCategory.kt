package com.brilaria.core.domain.instruments.model

/**
 * A tab of the instrument list: the user's favourites or one instrument group.
 */
sealed interface InstrumentCategory

data object FavoriteCategory : InstrumentCategory

/**
 * Instruments of one [type] and [group] (sub type); [name] is the group's display name.
 */
data class SectionCategory(
    val type: String,
    val group: String,
    val name: String,
) : InstrumentCategory
