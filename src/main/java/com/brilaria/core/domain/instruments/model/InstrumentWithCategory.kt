/*
 * Pairs an instrument with its list tab, either the favourites or one section.
 */
package com.brilaria.core.domain.instruments.model

data class InstrumentWithCategory(
    val instrument: Instrument,
    val category: InstrumentCategory,
)
