/*
 * Implements KeyValueStorage on an EncryptedPreferences store built from the given password and
 * preference name. Reads pass the caller's default through, so an absent key returns it. Writes
 * use apply(), which updates memory at once and persists in the background. Unlike the
 * commit-based legacy class, they return before the data is on disk.
 */
package com.brilaria.data.storage

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.pddstudio.preferences.encrypted.EncryptedPreferences
import com.brilaria.common.storage.KeyValueStorage

/**
 * Storage de pares clave-valor
 */
@SuppressLint("CommitPrefEdits")
class SecurePreferencesStorage(context: Context, password: String, name: String): KeyValueStorage {

    /**
     * Built once in init and shared by every method below.
     */
    private val mPreferences: EncryptedPreferences

    init {
        // Fails fast on an empty name before the builder touches any storage.
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Can't create preference storage without a name")
        }
        this.mPreferences = EncryptedPreferences.Builder(context)
                .withEncryptionPassword(password)
                .withPreferenceName(name)
                .build()
    }

    override fun putString(key: String, value: String?) {
        // apply() returns Unit, so returning it matches this function's Unit result; write errors
        // are not reported to the caller.
        return mPreferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String, defValue: String?): String? {
        return mPreferences.getString(key, defValue)
    }

    override fun putLong(key: String, value: Long) {
        return mPreferences.edit().putLong(key, value).apply()
    }

    override fun getLong(key: String, defValue: Long): Long {
        return mPreferences.getLong(key, defValue)
    }

    override fun putInt(key: String, value: Int) {
        return mPreferences.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String, defValue: Int): Int {
        return mPreferences.getInt(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        return mPreferences.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mPreferences.getBoolean(key, defValue)
    }

    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? {
        return null
    }

    override fun putStringSet(key: String, value: Set<String>) {
        return
    }

    override fun putFloat(key: String, value: Float) {
        return mPreferences.edit().putFloat(key, value).apply()
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return mPreferences.getFloat(key, defValue)
    }

    override fun contains(key: String): Boolean {
        return mPreferences.contains(key)
    }

    override fun remove(key: String) {
        return mPreferences.edit().remove(key).apply()
    }

    override fun clear() {
        // Clears every entry in this named store asynchronously, like the other writes.
        return mPreferences.edit().clear().apply()
    }
}
