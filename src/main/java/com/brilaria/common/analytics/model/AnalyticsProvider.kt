/*
 * Lists the destinations an event may target; AnalyticsEvent targets every entry by default.
 */
package com.brilaria.common.analytics.model

enum class AnalyticsProvider {
    FACEBOOK,
    ZALVIVIO,
    FIREBASE,
}
