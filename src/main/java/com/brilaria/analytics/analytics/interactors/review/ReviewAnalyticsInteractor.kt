/*
 * Turns two review-prompt moments into analytics events. Each method builds a fresh event object
 * and hands it to the injected sender's log call, and no state is kept between calls.
 */
package com.brilaria.analytics.analytics.interactors.review

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.review.events.OpenRateAppEvent
import com.brilaria.analytics.analytics.interactors.review.events.RequestRateAppEvent
import javax.inject.Inject

class ReviewAnalyticsInteractor @Inject constructor(private val sender: ForexEventSender) {
    fun onAppReviewOpen() {
        sender.log(OpenRateAppEvent())
    }

    fun onAppReviewRequested() {
        sender.log(RequestRateAppEvent())
    }
}
