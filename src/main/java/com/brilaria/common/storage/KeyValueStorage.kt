/*
 * Typed get and put contract over string keys. Each getter takes a default that it returns when
 * the key has no stored value; put, remove and clear change the stored pairs.
 */
package com.brilaria.common.storage

/**
 * A named store of key-value pairs.
 */
interface KeyValueStorage {
    fun putString(key: String, value: String?)

    fun getString(key: String, defValue: String?): String?

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defValue: Long): Long

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defValue: Int): Int

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defValue: Boolean): Boolean

    /**
     * This is the only getter besides getString whose default and result may both be null.
     */
    fun getStringSet(key: String, defValue: Set<String>?): Set<String>?

    fun putStringSet(key: String, value: Set<String>)

    fun putFloat(key: String, value: Float)

    fun getFloat(key: String, defValue: Float): Float

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun clear()
}
