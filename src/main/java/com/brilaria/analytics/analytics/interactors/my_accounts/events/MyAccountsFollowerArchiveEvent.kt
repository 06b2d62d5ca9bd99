/*
 * Firebase event with a fixed name and no parameters, so instances are interchangeable.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsFollowerArchiveEvent : FirebaseAnalyticsEvent("my_accounts_follower_archive")
