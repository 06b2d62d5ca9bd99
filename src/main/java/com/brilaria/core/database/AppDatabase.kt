/*
 * Room database base class that exposes two DAO accessors, which AppDatabase_Impl implements.
 */
package com.brilaria.core.database

import androidx.room.RoomDatabase
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.database.dao.LocalizationDao

abstract class AppDatabase : RoomDatabase() {

    // DAOs
    abstract fun historicalDataDao(): HistoricalDataDao
    abstract fun localizationDao(): LocalizationDao

}
