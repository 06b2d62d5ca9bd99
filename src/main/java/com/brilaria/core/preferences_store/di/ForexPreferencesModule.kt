/*
 * Hilt module in the singleton component. It builds one Preferences DataStore on the file named by
 * DATA_STORE_NAME and binds the ForexPreferencesStore interface to its Hilt-built implementation,
 * so callers depend only on the interface.
 */
package com.brilaria.core.preferences_store.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brilaria.core.preferences_store.ForexPreferencesStore
import com.brilaria.core.preferences_store.ForexPreferencesStoreImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's preferences DataStore and the store that reads and writes it.
 */
@Module
@InstallIn(SingletonComponent::class)
class ForexPreferencesModule {

    /**
     * Singleton: DataStore allows only one active instance per file.
     */
    @Singleton
    @Provides
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile(DATA_STORE_NAME) }
        )

    /**
     * Not scoped here, so whether injections share one instance depends on how
     * ForexPreferencesStoreImpl itself is scoped.
     */
    @Provides
    fun provideForexPreferencesStore(
        forexPreferencesStoreImpl: ForexPreferencesStoreImpl
    ): ForexPreferencesStore = forexPreferencesStoreImpl

    private companion object {
        /**
         * File name passed to preferencesDataStoreFile; changing it makes the app open a new,
         * empty file and leaves saved preferences behind.
         */
        const val DATA_STORE_NAME = "forex_preferences"
    }
}
