/*
 * Declares suspend reads and writes of string, int, boolean, long and string-list values by string
 * key, where most getters take a fallback value. The two flow reads let callers watch a key, and
 * they are plain functions because building a flow needs no coroutine.
 */
package com.brilaria.core.preferences_store

import kotlinx.coroutines.flow.Flow

interface ForexPreferencesStore {

    suspend fun set(key: String, value: String)
    suspend fun set(key: String, value: Int)

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean
    suspend fun setBoolean(key: String, value: Boolean)

    suspend fun getLong(key: String, defaultValue: Long): Long
    suspend fun setLong(key: String, value: Long)

    suspend fun setTrue(key: String)
    suspend fun setFalse(key: String)

    suspend fun getStringList(key: String): List<String>
    suspend fun saveStringList(key: String, list: List<String>)

    suspend fun getInt(key: String, defaultValue: Int): Int
    suspend fun getString(key: String, defaultValue: String): String

    /**
     * These two default their fallback to null, so a caller can omit it.
     */
    suspend fun getStringNullable(key: String, defaultValue: String? = null): String?
    suspend fun getIntNullable(key: String, defaultValue: Int? = null): Int?

    fun getStringListFlow(key: String): Flow<List<String>?>
    fun getStringFlow(key: String): Flow<String?>

    suspend fun incrementCounter(key: String)
}
