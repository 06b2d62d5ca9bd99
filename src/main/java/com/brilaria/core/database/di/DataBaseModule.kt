/*
 * Hilt module installed in the singleton component that builds one Room database with
 * DB_MIGRATION_1_2 registered and hands out its DAOs. Each DAO provider takes the AppDatabase
 * provided here, so every DAO shares that one database instance.
 */
package com.brilaria.core.database.di

import android.content.Context
import androidx.room.Room
import com.brilaria.core.database.AppDatabase
import com.brilaria.core.database.DB_MIGRATION_1_2
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.database.dao.LocalizationDao
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataBaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "trade4-database",
    )
        .addMigrations(DB_MIGRATION_1_2)
        .build()

    @Provides
    @Singleton
    fun provideHistoricalDataDao(
        db: AppDatabase
    ): HistoricalDataDao = db.historicalDataDao()

    /**
     * Only returns the DAO from the shared database; scoping it adds one cached reference.
     */
    @Provides
    @Singleton
    fun localizationDao(
        db: AppDatabase
    ): LocalizationDao = db.localizationDao()
}
