/*
 * Keeps the user's sign-in details in memory and in the encrypted store that AuthStorageProvider
 * supplies. The passcode, failed-attempt count and sign-in status are not held in memory; they are
 * read and written straight through to that store. The constructor loads the saved sign-in fields
 * into data once, and saveData replaces data and then mirrors each field into storage. When no
 * store exists, the passcode, attempt, status and fingerprint getters return their default or
 * null, the pass-through setters do nothing, and saveData only updates data.
 */
package com.brilaria.data.auth.storage

import android.content.Context
import com.brilaria.common.storage.KeyValueStorage
import com.brilaria.core.domain.authorization.model.AuthData
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.util.FirebaseCrashlyticsWrapper

class AuthorizationStore(mContext: Context, accessManager: AccessManager, firebaseCrashlytics: FirebaseCrashlyticsWrapper) {
  private val mStorage: KeyValueStorage? = AuthStorageProvider(mContext, accessManager, firebaseCrashlytics).provide()

  /**
   * Method -1 with empty fields means nothing is saved; it stays this way when there is no store.
   */
  var data: AuthData = AuthData(-1, null, null, null, null, false, null)
    private set

  /**
   * Returns a new AuthData copied from the current fields, so a caller changing it does not alter
   * data.
   */
  val authData: AuthData
    get() {
      return AuthData(
        data.method, data.countryCode, data.phone, data.email, data.password, data.useFingerprint,
        data.countryIso, data.countryId
      )
    }

  init {
    // Absent keys load as null, -1 or false. KEY_COUNTRY_PHONE holds the value that saveData takes
    // from countryId.
    if (mStorage != null) {
      val ccode = mStorage.getString(KEY_COUNTRY_CODE, null)
      val phone = mStorage.getString(KEY_PHONE, null)
      val email = mStorage.getString(KEY_EMAIL, null)
      val password = mStorage.getString(KEY_PASSWORD, null)
      val method = mStorage.getInt(KEY_METHOD, -1)
      val useFingerprint = mStorage.getBoolean(KEY_FINGERPRINT, false)
      val countryIso = mStorage.getString(KEY_COUNTRY_ISO, null)
      val countryPhone = mStorage.getString(KEY_COUNTRY_PHONE, null)
      data = AuthData(method, ccode, phone, email, password, useFingerprint, countryIso, countryPhone)
    }
  }

  fun saveData(
    method: Int,
    countryCode: String?,
    phone: String?,
    email: String?,
    password: String?,
    useFingerprint: Boolean,
    countryIso: String?
  ) {
    saveData(AuthData(method, countryCode, phone, email, password, useFingerprint, countryIso))
  }

  fun saveData(data: AuthData) {
    this.data = data
    val storage = mStorage
    storage?.let {
      // Null or empty strings delete the key instead of storing an empty value. The two country
      // fields below use isNullOrBlank, so a value of only spaces is deleted there but stored for
      // these fields.
      if (data.countryCode.isNullOrEmpty()) {
        it.remove(KEY_COUNTRY_CODE)
      } else {
        it.putString(KEY_COUNTRY_CODE, data.countryCode)
      }
      if (data.phone.isNullOrEmpty()) {
        it.remove(KEY_PHONE)
      } else {
        it.putString(KEY_PHONE, data.phone)
      }
      if (data.email.isNullOrEmpty()) {
        it.remove(KEY_EMAIL)
      } else {
        it.putString(KEY_EMAIL, data.email)
      }
      if (data.password.isNullOrEmpty()) {
        it.remove(KEY_PASSWORD)
      } else {
        it.putString(KEY_PASSWORD, data.password)
      }
      // -1 marks no method, so the key is removed and a later load reads -1 again.
      if (data.method == -1) {
        it.remove(KEY_METHOD)
      } else {
        it.putInt(KEY_METHOD, data.method)
      }
      it.putBoolean(KEY_FINGERPRINT, data.useFingerprint)
      if (data.countryIso.isNullOrBlank()) {
        it.remove(KEY_COUNTRY_ISO)
      } else {
        it.putString(KEY_COUNTRY_ISO, data.countryIso)
      }
      if (data.countryId.isNullOrBlank()) {
        it.remove(KEY_COUNTRY_PHONE)
      } else {
        it.putString(KEY_COUNTRY_PHONE, data.countryId)
      }
    }
  }

  fun setUseFingerprint(useFingerprint: Boolean) {
    // Changes the held AuthData in place, so memory has the new flag even when there is no store
    // to save it to.
    data.useFingerprint = useFingerprint
    if (mStorage != null) {
      saveData(data)
    }
  }

  fun clearTestAuthData() {
    // Applies only to one fixed test email: it keeps country code and phone, sets method 0 and
    // clears email, password and the fingerprint flag.
    if ("test.user@mail.example" == data.email) {
      saveData(AuthData(0, data.countryCode, data.phone, null, null, false))
    }
  }

  fun setPasscode(passcode: String) {
    mStorage?.putString(KEY_PASSCODE, passcode)
  }

  fun getIncorrectAttempts(): Int = mStorage?.getInt(KEY_ATTEMPTS, 0) ?: 0

  fun setIncorrectAttempts(incorrectAttempts: Int) {
    mStorage?.putInt(KEY_ATTEMPTS, incorrectAttempts)
  }

  fun getPasscode(): String? {
    // A missing passcode reads as an empty string, while a missing store reads as null;
    // isPasscodeActive treats both, and blank values, as inactive.
    return mStorage?.getString(KEY_PASSCODE, "")
  }

  fun setAuthorizationStatus(isAuthComplete: Boolean) {
    mStorage?.putBoolean(KEY_AUTH_STATUS, isAuthComplete)
  }

  fun getAuthorizationStatus(): Boolean? {
    return mStorage?.getBoolean(KEY_AUTH_STATUS, false)
  }

  fun getCanUseFingerprint(): Boolean? {
    return mStorage?.getBoolean(KEY_FINGERPRINT, false)
  }

  fun isPasscodeActive(): Boolean {
    return !getPasscode().isNullOrBlank()
  }

  companion object {
    internal const val KEY_COUNTRY_CODE = "country_code"
    internal const val KEY_PHONE = "phone_number"
    internal const val KEY_PASSWORD = "password"
    internal const val KEY_EMAIL = "email"
    internal const val KEY_METHOD = "method"
    internal const val KEY_REMEMBER = "remember"
    internal const val KEY_FINGERPRINT = "fingerprint"
    internal const val KEY_PASSCODE = "passcode"
    private const val KEY_COUNTRY_ISO = "country_iso"
    private const val KEY_COUNTRY_PHONE = "country_id"
    private const val KEY_ATTEMPTS = "incorrect_attempts"
    private const val KEY_AUTH_STATUS = "authorization_status"
  }

}
