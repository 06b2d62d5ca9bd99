/*
 * Builds the encrypted key-value store that holds sign-in data and, on the way, moves values over
 * from an older encrypted store. The constructor first creates the new store, then opens the
 * legacy one and transfers each known key. Each transferred key is deleted from its source.
 * provide then returns the new store, or null if it could not be created. Failures in either step
 * are logged and reported to Crashlytics instead of thrown, so construction itself does not fail.
 */
package com.brilaria.data.auth.storage

import android.content.Context
import com.brilaria.common.storage.KeyValueStorage
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.util.FirebaseCrashlyticsWrapper
import com.brilaria.data.storage.LegacySecurePreferencesStorage
import com.brilaria.data.storage.SecurePreferencesStorage

internal class AuthStorageProvider(context: Context, accessManager: AccessManager, private val crashlytics: FirebaseCrashlyticsWrapper) {
  /**
   * Stays null when creating the secure store threw; then provide returns null and no migration is
   * tried.
   */
  private var mStorage: KeyValueStorage? = null
  private var mLegacySecureStorage: KeyValueStorage? = null

  init {
    try {
      mStorage = SecurePreferencesStorage(context, accessManager.getEncryptKey(), "authorization_secure")
    } catch (e: Exception) {
      crashlytics.log("Failed to create secure storage")
      crashlytics.recordException(e)
    }
    // Migration runs only when the new store exists, so legacy values are never removed without
    // somewhere to put them.
    mStorage?.let { securedStorage ->
      try {
        mLegacySecureStorage = LegacySecurePreferencesStorage(context, accessManager.getEncryptKey(), "authorization")
        mLegacySecureStorage?.let { legacyStorage ->
          moveLegacyData(from = legacyStorage, to = securedStorage)
        }
      } catch (e: Exception) {
        crashlytics.log("Failed to init legacy secure storage")
        crashlytics.recordException(e)
      }
    }
  }

  /**
   * Each key is written to the destination before it is removed from the source, overwriting any
   * value already there. Keys the source lacks are skipped, so a repeat run skips keys already
   * moved. If an exception stops the run part way, the remaining keys stay in the legacy store
   * until the next construction.
   */
  private fun moveLegacyData(from: KeyValueStorage, to: KeyValueStorage) {
    if (from.contains(AuthorizationStore.KEY_COUNTRY_CODE)) {
      to.putString(AuthorizationStore.KEY_COUNTRY_CODE, from.getString(AuthorizationStore.KEY_COUNTRY_CODE, null))
      from.remove(AuthorizationStore.KEY_COUNTRY_CODE)
    }
    if (from.contains(AuthorizationStore.KEY_PHONE)) {
      to.putString(AuthorizationStore.KEY_PHONE, from.getString(AuthorizationStore.KEY_PHONE, null))
      from.remove(AuthorizationStore.KEY_PHONE)
    }
    if (from.contains(AuthorizationStore.KEY_EMAIL)) {
      to.putString(AuthorizationStore.KEY_EMAIL, from.getString(AuthorizationStore.KEY_EMAIL, null))
      from.remove(AuthorizationStore.KEY_EMAIL)
    }
    if (from.contains(AuthorizationStore.KEY_PASSWORD)) {
      to.putString(AuthorizationStore.KEY_PASSWORD, from.getString(AuthorizationStore.KEY_PASSWORD, null))
      from.remove(AuthorizationStore.KEY_PASSWORD)
    }
    if (from.contains(AuthorizationStore.KEY_METHOD)) {
      to.putInt(AuthorizationStore.KEY_METHOD, from.getInt(AuthorizationStore.KEY_METHOD, -1))
      from.remove(AuthorizationStore.KEY_METHOD)
    }
    if (from.contains(AuthorizationStore.KEY_REMEMBER)) {
      to.putBoolean(AuthorizationStore.KEY_REMEMBER, from.getBoolean(AuthorizationStore.KEY_REMEMBER, false))
      from.remove(AuthorizationStore.KEY_REMEMBER)
    }
    if (from.contains(AuthorizationStore.KEY_FINGERPRINT)) {
      to.putBoolean(AuthorizationStore.KEY_FINGERPRINT, from.getBoolean(AuthorizationStore.KEY_FINGERPRINT, false))
      from.remove(AuthorizationStore.KEY_FINGERPRINT)
    }
    if (from.contains(AuthorizationStore.KEY_PASSCODE)) {
      to.putBoolean(AuthorizationStore.KEY_PASSCODE, from.getBoolean(AuthorizationStore.KEY_PASSCODE, false))
      from.remove(AuthorizationStore.KEY_PASSCODE)
    }
  }

  fun provide(): KeyValueStorage? {
    return mStorage
  }
}
