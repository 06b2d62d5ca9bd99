/*
 * Implements KeyValueStorage on top of a SecurePreferences store opened with the given password
 * and preference name. Reads pass the key and the caller's default straight to that store, so a
 * missing key yields the default. Every write opens a fresh editor, makes a single change and
 * calls commit(), which writes synchronously before returning.
 */
package com.brilaria.data.storage

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.securepreferences.SecurePreferences
import com.brilaria.common.storage.KeyValueStorage

/**
 * Storage de pares clave-valor
 */
@SuppressLint("CommitPrefEdits")
class LegacySecurePreferencesStorage(context: Context, password: String, name: String) : KeyValueStorage {

    /**
     * Set once in init; all reads and writes below share this one store.
     */
    private val mPreferences: SecurePreferences

    init {
        // An empty name is rejected before any store is opened, so no instance exists without one.
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Can't create preference storage without a name")
        }
        this.mPreferences = SecurePreferences(
                context, password, name)
    }

    /**
     * commit() blocks the calling thread until the write finishes; its boolean result is not
     * passed back to the caller.
     */
    override fun putString(key: String, value: String?) { mPreferences.edit().putString(key, value).commit() }

    override fun getString(key: String, defValue: String?): String? = mPreferences.getString(key, defValue)

    override fun putLong(key: String, value: Long) { mPreferences.edit().putLong(key, value).commit() }

    override fun getLong(key: String, defValue: Long): Long = mPreferences.getLong(key, defValue)

    override fun putInt(key: String, value: Int) { mPreferences.edit().putInt(key, value).commit() }

    override fun getInt(key: String, defValue: Int): Int = mPreferences.getInt(key, defValue)

    override fun putBoolean(key: String, value: Boolean) { mPreferences.edit().putBoolean(key, value).commit() }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = mPreferences.getBoolean(key, defValue)

    /**
     * The annotation tells lint that the string set calls need the Honeycomb API level.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? {
        return mPreferences.getStringSet(key, defValue)
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    override fun putStringSet(key: String, value: Set<String>) {
        mPreferences.edit().putStringSet(key, value).commit()
    }

    override fun putFloat(key: String, value: Float) { mPreferences.edit().putFloat(key, value).commit() }

    override fun getFloat(key: String, defValue: Float): Float = mPreferences.getFloat(key, defValue)

    override fun contains(key: String): Boolean = mPreferences.contains(key)

    override fun remove(key: String) {
        mPreferences.edit().remove(key).commit()
    }

    /**
     * Removes every key in this named store, not just the keys written through this instance.
     */
    override fun clear() {
        mPreferences.edit().clear().commit()
    }
}
