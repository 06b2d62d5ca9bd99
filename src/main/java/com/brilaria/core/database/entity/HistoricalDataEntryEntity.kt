package com.brilaria.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached chart bar. The id joins instrument, source, period and ts, so a bar written again
 * replaces the stored one.
 */
@Entity
data class HistoricalDataEntryEntity(
    @PrimaryKey val id: String,
    val instrument: String,
    val source: String,
    val period: String,
    val amount: Float,
    val close: Double,
    val high: Double,
    val low: Double,
    val open: Double,
    val ts: Long
)
