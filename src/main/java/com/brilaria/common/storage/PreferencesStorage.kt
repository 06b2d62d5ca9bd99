/*
 * Implements KeyValueStorage by passing each call straight to a SharedPreferences file chosen by
 * name. Every write opens an editor and finishes with apply. Readers in this process therefore see
 * the change at once, but the disk write happens asynchronously and its failure is not reported
 * back to the caller.
 */
package com.brilaria.common.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * [KeyValueStorage] on the plain shared preferences file [name].
 */
class PreferencesStorage(context: Context, name: String) : KeyValueStorage {

    /**
     * MODE_PRIVATE keeps the file private to this app. Instances built with the same name share
     * one preferences file and its in-memory contents.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Passing null as the value removes the key, which is how SharedPreferences treats putString
     * with null.
     */
    override fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    override fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    /**
     * SharedPreferences forbids modifying the returned set; copy it before changing its contents.
     */
    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = preferences.getStringSet(key, defValue)

    override fun putStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()

    override fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    override fun getFloat(key: String, defValue: Float): Float = preferences.getFloat(key, defValue)

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    /**
     * Removes every key in this one named file; other preference files are untouched.
     */
    override fun clear() = preferences.edit().clear().apply()
}
