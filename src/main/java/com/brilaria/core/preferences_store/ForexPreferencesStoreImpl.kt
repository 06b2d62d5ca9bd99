/*
 * Stores and reads typed preference values in a Jetpack DataStore under string keys given by the
 * caller. Each public method turns the string into a typed key and hands it to a private helper.
 * The writing helpers change the value inside an edit transaction. The reading helpers take only
 * the first snapshot of the data flow and fall back to a default. The flow methods stay subscribed
 * instead, and string lists are stored as one comma-joined string.
 */
package com.brilaria.core.preferences_store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class ForexPreferencesStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : ForexPreferencesStore {

    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    private suspend fun increment(key: Preferences.Key<Int>) {
        // The read and the write share one edit transaction, so concurrent increments on a key are
        // not lost; a missing key counts as 0, so the first call stores 1.
        dataStore.edit { preferences ->
            val currentValue = preferences[key] ?: 0
            preferences[key] = currentValue + 1
        }
    }

    private suspend fun <T> getNullable(key: Preferences.Key<T>, defaultValue: T?): T? =
        dataStore.data
            .map { preferences ->
                preferences[key] ?: defaultValue
            }.firstOrNull()

    /**
     * The outer fallback also covers a data flow that ends without emitting, so the caller gets
     * defaultValue rather than null.
     */
    private suspend fun <T> get(key: Preferences.Key<T>, defaultValue: T): T =
        dataStore.data
            .map { preferences ->
                preferences[key] ?: defaultValue
            }.firstOrNull() ?: defaultValue

    override suspend fun incrementCounter(key: String) {
        increment(key = intPreferencesKey(key))
    }

    override suspend fun set(key: String, value: Int) {
        set(key = intPreferencesKey(key), value = value)
    }

    override suspend fun set(key: String, value: String) {
        set(key = stringPreferencesKey(key), value = value)
    }

    override suspend fun setFalse(key: String) {
        set(key = booleanPreferencesKey(key), value = false)
    }

    override suspend fun setTrue(key: String) {
        set(key = booleanPreferencesKey(key), value = true)
    }

    override suspend fun setBoolean(key: String, value: Boolean) {
        set(key = booleanPreferencesKey(key), value = value)
    }

    override suspend fun setLong(key: String, value: Long) {
        set(key = longPreferencesKey(key), value = value)
    }

    override suspend fun getStringNullable(key: String, defaultValue: String?): String? =
        getNullable(key = stringPreferencesKey(key), defaultValue = defaultValue)

    override suspend fun getString(key: String, defaultValue: String): String = get(
        key = stringPreferencesKey(key),
        defaultValue = defaultValue
    )

    override suspend fun getIntNullable(key: String, defaultValue: Int?): Int? =
        getNullable(key = intPreferencesKey(key), defaultValue = defaultValue)

    override suspend fun getInt(key: String, defaultValue: Int): Int =
        get(key = intPreferencesKey(key), defaultValue = defaultValue)

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        get(key = booleanPreferencesKey(key), defaultValue = defaultValue)

    override suspend fun getLong(key: String, defaultValue: Long): Long =
        get(key = longPreferencesKey(key), defaultValue = defaultValue)

    override fun getStringFlow(key: String): Flow<String?> {
        // Emits null while the key is absent; distinctUntilChanged drops emissions caused by
        // writes to other keys.
        return dataStore.data
            .map { preferences ->
                preferences[stringPreferencesKey(key)]
            }
            .distinctUntilChanged()
    }
    override suspend fun saveStringList(key: String, list: List<String>) {
        // Blank elements are dropped on read, so listOf("a", "", "b") is stored as "a,,b" and
        // comes back as [a, b].
        val joined = list.joinToString(separator = ",")
        set(stringPreferencesKey(key), joined)
    }

    override suspend fun getStringList(key: String): List<String> {
        val raw = get(stringPreferencesKey(key), "")
        // An empty or missing value splits into one blank element, which the filter removes,
        // giving an empty list.
        return raw.split(",").filter { it.isNotBlank() }
    }

    override fun getStringListFlow(key: String): Flow<List<String>?> {
        return dataStore.data
            .map { preferences ->
                val raw = preferences[stringPreferencesKey(key)]
                // Unlike getStringList, a missing key emits null rather than an empty list.
                raw?.split(",")?.filter { it.isNotBlank() }
            }
            .distinctUntilChanged()
    }
}
