/*
 * Parameterless Firebase event identified solely by its fixed event name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsFavoriteEvent : FirebaseAnalyticsEvent("my_accounts_favorite")
