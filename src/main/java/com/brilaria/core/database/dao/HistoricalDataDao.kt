/*
 * Room access to cached chart bars. Bulk insert replaces any row with the same primary key. Reads
 * can be filtered by period, source and instrument, and optionally limited to bars older than a
 * timestamp. Deletes remove everything or a single period.
 */
package com.brilaria.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brilaria.core.database.entity.HistoricalDataEntryEntity

@Dao
interface HistoricalDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg entries: HistoricalDataEntryEntity)

    @Query("SELECT * FROM historicalDataEntryEntity")
    suspend fun getAll(): List<HistoricalDataEntryEntity>

    @Query("SELECT * FROM historicalDataEntryEntity WHERE period LIKE :period AND source LIKE :source AND instrument LIKE :instrument")
    suspend fun getAll(period: String, source: String, instrument: String): List<HistoricalDataEntryEntity>

    /**
     * ts < offset is strict, so a bar stamped exactly at offset is left out. LIKE ignores case for
     * ASCII letters, and any % or _ in the arguments act as wildcards.
     */
    @Query("SELECT * FROM historicalDataEntryEntity WHERE period LIKE :period AND ts < :offset AND source LIKE :source AND instrument LIKE :instrument")
    suspend fun getAll(period: String, source: String, instrument: String, offset: Long): List<HistoricalDataEntryEntity>

    @Query("DELETE FROM historicaldataentryentity")
    suspend fun deleteAll()

    @Query("DELETE FROM historicaldataentryentity WHERE period LIKE :period")
    suspend fun deleteAllByPeriod(period: String)
}
