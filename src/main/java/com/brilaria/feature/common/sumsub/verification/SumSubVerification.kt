/*
 * Launches the identity-verification SDK for an activity and exposes whether a session is open
 * through isSumSubActive. configureSumSub marks the session active, fetches an access token from
 * ProfileVerificationRepository, builds the SDK with the current locale and a completion handler,
 * and then launches it. A failure while fetching or building clears the flag and returns false.
 * The completion handler clears the flag when the SDK finishes. A second call while a session is
 * open returns true without launching again.
 */
package com.brilaria.feature.common.sumsub.verification

import android.app.Activity
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import com.brilaria.core.util.extension.toSumSubIso
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class SumSubVerification
    @Inject
    constructor(
        @LocaleQualifier
        private val locale: () -> String,
        private val verificationRepository: ProfileVerificationRepository,
    ) {
        private lateinit var snsSdk: SNSMobileSDK.SDK

        private var _isSumSubActive = MutableStateFlow(false)
        var isSumSubActive: StateFlow<Boolean> = _isSumSubActive.asStateFlow()

        suspend fun configureSumSub(activity: Activity): Boolean {
            if (_isSumSubActive.value) return true

            // The flag is set before the suspending token fetch, so a call made while that fetch
            // is suspended sees true and returns early.
            _isSumSubActive.update { true }

            val accessToken =
                try {
                    getSumSubToken()
                } catch (e: Exception) {
                    Timber.w(e, "An unexpected error occurred")
                    sumSubClosed()
                    return false
                }

            try {
                // Fetches a fresh token when the SDK reports the current one as expired
                val tokenExpirationHandler =
                    object : TokenExpirationHandler {
                        override fun onTokenExpired(): String =
                            runBlocking {
                                getSumSubToken()
                            }
                    }
                snsSdk =
                    SNSMobileSDK
                        .Builder(activity)
                        .withAccessToken(accessToken, tokenExpirationHandler)
                        .withLocale(Locale(locale().toSumSubIso()))
                        .withHandlers(onSDKCompletedHandler = onSDKCompletedHandler)
                        .build()

                snsSdk.launch()
            } catch (e: Exception) {
                Timber.w(e, "An unexpected error occurred")
                sumSubClosed()
                return false
            }
            return true
        }

        private suspend fun getSumSubToken(): String = verificationRepository.getSumSubToken()

        // The result and the SDK state are both ignored, and any completion only clears the active
        // flag.
        private val onSDKCompletedHandler:
            (
                SNSCompletionResult,
                SNSSDKState,
            ) -> Unit =
            { _, _ ->
                sumSubClosed()
            }

        private fun sumSubClosed() {
            _isSumSubActive.update { false }
        }
    }
