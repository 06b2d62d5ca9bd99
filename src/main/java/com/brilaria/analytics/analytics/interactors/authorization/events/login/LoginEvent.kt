package com.brilaria.analytics.analytics.interactors.authorization.events.login

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Goes to FACEBOOK and ZALVIVIO only; a null method still sends ap_login_method, with a null
 * value.
 */
class LoginEvent(
    method: LoginMethod?
) : AnalyticsEvent(
    eventName = "ap_login",
    params = mapOf(
        "ap_login_method" to method?.toConstants()
    ) as Map<String, Any>,
    providers = listOf(
        AnalyticsProvider.FACEBOOK,
        AnalyticsProvider.ZALVIVIO
    )
) {

    enum class LoginMethod {
        PHONE, EMAIL;

        /**
         * These strings are the stored parameter values, so renaming them splits reported data.
         */
        fun toConstants() = when (this) {
            PHONE -> "phone"
            EMAIL -> "email"
        }
    }
}
