/*
 * Opens a private SharedPreferences file by name, wraps it in RxSharedPreferences and returns
 * per-key Preference handles that callers can read, write or observe as streams. No password is
 * used, unlike the KeyValueStorage classes, and this class does not implement that interface.
 */
package com.brilaria.data.storage

import android.content.Context
import android.text.TextUtils
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

class RxPreferencesStorage(context: Context, name: String) {

    private val rxPreferences: RxSharedPreferences

    init {
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Can't create rx shared preferences storage without a name")
        }
        // MODE_PRIVATE limits the file to this app; an empty name has already been rejected above.
        this.rxPreferences = RxSharedPreferences.create(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }

    fun getString(key: String): Preference<String> = rxPreferences.getString(key)

    fun getString(key: String, defValue: String): Preference<String> =
        rxPreferences.getString(key, defValue)

    fun getLong(key: String): Preference<Long> = rxPreferences.getLong(key)

    fun getLong(key: String, defValue: Long): Preference<Long> =
        rxPreferences.getLong(key, defValue)

    fun getInt(key: String): Preference<Int> = rxPreferences.getInteger(key)

    fun getInt(key: String, defValue: Int): Preference<Int> =
        rxPreferences.getInteger(key, defValue)

    fun getBoolean(key: String): Preference<Boolean> = rxPreferences.getBoolean(key)

    fun getBoolean(key: String, defValue: Boolean): Preference<Boolean> =
        rxPreferences.getBoolean(key, defValue)

    fun getFloat(key: String): Preference<Float> = rxPreferences.getFloat(key)

    fun getFloat(key: String, defValue: Float): Preference<Float> =
        rxPreferences.getFloat(key, defValue)


    /**
     * Wipes the whole file, so every Preference handed out above sees its key removed.
     */
    fun clear() = rxPreferences.clear()
}
