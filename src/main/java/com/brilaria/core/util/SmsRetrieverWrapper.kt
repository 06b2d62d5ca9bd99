/*
 * Wraps the Play services SMS User Consent flow. startSmsUserConsent starts listening for an
 * incoming SMS. handleIntent reads the broadcast's Status and, on SUCCESS, passes the consent
 * intent to onSuccess so the caller can launch it.
 */
package com.brilaria.core.util

import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverWrapper(context: Context) {
  companion object {
    /**
     * These are the string values of the SMS Retriever message extra and broadcast action.
     */
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
  }

  private val retriever = SmsRetriever.getClient(context)

  fun startSmsUserConsent() {
    // Passing null means the SMS may come from any sender.
    retriever.startSmsUserConsent(null)
  }

  fun handleIntent(intent: Intent?, onSuccess: (Intent) -> Unit) {
    val extras = intent?.extras
    // The intent's extras must carry a Status, otherwise this non-null cast throws.
    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

    // Any status other than SUCCESS, such as a timeout, is ignored.
    when (smsRetrieverStatus.statusCode) {
      CommonStatusCodes.SUCCESS -> {
        // Get consent intent
        val consentIntent = with(extras) {
          // Android 13 added the typed getParcelable overload, and older versions use the untyped
          // one.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
              SmsRetriever.EXTRA_CONSENT_INTENT,
              Intent::class.java
            )
          } else {
            getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
          }
        }
        if (consentIntent != null) {
          onSuccess(consentIntent)
        }
      }
    }
  }
}
