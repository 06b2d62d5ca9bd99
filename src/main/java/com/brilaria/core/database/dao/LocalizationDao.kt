/*
 * Declares the Room queries for LOCALIZATION rows, where replaceAll combines the delete and the
 * insert in one transaction.
 */
package com.brilaria.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilaria.core.database.entity.LocalizationEntity

@Dao
interface LocalizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putAll(entities: List<LocalizationEntity>)

    @Query("SELECT * FROM LOCALIZATION WHERE LOCALE=:locale")
    suspend fun getByLocale(locale: String): List<LocalizationEntity>

    @Query("DELETE FROM LOCALIZATION")
    suspend fun clearAll()

    @Transaction
    suspend fun replaceAll(entities: List<LocalizationEntity>) {
        // Clearing must come first; putting first and then clearing would erase the new rows too.
        clearAll()
        putAll(entities)
    }

}
