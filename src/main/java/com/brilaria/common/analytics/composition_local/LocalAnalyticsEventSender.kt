/*
 * Supplies an AnalyticsEventSender to composables; reading it where nothing was provided throws an
 * IllegalStateException.
 */
package com.brilaria.common.analytics.composition_local

import androidx.compose.runtime.staticCompositionLocalOf

import com.brilaria.common.analytics.AnalyticsEventSender

val LocalAnalyticsEventSender = staticCompositionLocalOf<AnalyticsEventSender> {
    error("AnalyticsEventSender not provided")
}
