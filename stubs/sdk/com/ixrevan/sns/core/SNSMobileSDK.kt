// Stand-in for the KYC SDK's com.ixrevan.sns.core.SNSMobileSDK (no artifact under this name): the
// builder and launch the app calls. No verification service behind it: launch() ends the flow at once
// and reports it through the completion handler, so the caller sees the SDK closed.
package com.ixrevan.sns.core

import android.app.Activity
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

object SNSMobileSDK {

    class Builder(private val activity: Activity) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var locale: Locale = Locale.getDefault()
        private var onSDKCompletedHandler: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null

        fun withAccessToken(accessToken: String, onTokenExpiration: TokenExpirationHandler): Builder = apply {
            this.accessToken = accessToken
            this.tokenExpirationHandler = onTokenExpiration
        }

        fun withLocale(locale: Locale): Builder = apply { this.locale = locale }

        fun withHandlers(
            onSDKCompletedHandler: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null,
        ): Builder = apply { this.onSDKCompletedHandler = onSDKCompletedHandler }

        fun build(): SDK = SDK(activity, checkNotNull(accessToken) { "An access token is required" }, onSDKCompletedHandler)
    }

    class SDK internal constructor(
        private val activity: Activity,
        private val accessToken: String,
        private val onSDKCompletedHandler: ((SNSCompletionResult, SNSSDKState) -> Unit)?,
    ) {
        fun launch() {
            onSDKCompletedHandler?.invoke(SNSCompletionResult.SuccessTermination, SNSSDKState.Closed)
        }
    }
}
