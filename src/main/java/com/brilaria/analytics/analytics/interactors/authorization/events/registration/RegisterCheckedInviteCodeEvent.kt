/*
 * Event named register_has_invite_code_checked. It takes no constructor arguments and names
 * Firebase as its sole provider.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterCheckedInviteCodeEvent :
    AnalyticsEvent(
        eventName = "register_has_invite_code_checked",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
