/*
 * Maps three profile views to analytics events. Each method builds a new event and passes it to
 * the injected ForexEventSender's log method. There are no arguments, return values or shared
 * state, so call order does not matter.
 */
package com.brilaria.analytics.analytics.interactors.profile

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.profile.events.ViewProfileEvent
import com.brilaria.analytics.analytics.interactors.profile.events.ViewReportBugEvent
import com.brilaria.analytics.analytics.interactors.profile.events.ViewSuggestImprovementsEvent

import javax.inject.Inject

class ProfileAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {

    fun onViewProfile() {
        sender.log(ViewProfileEvent())
    }

    fun onViewReportBug() {
        sender.log(ViewReportBugEvent())
    }

    fun onViewSuggestImprovements() {
        sender.log(ViewSuggestImprovementsEvent())
    }

}
