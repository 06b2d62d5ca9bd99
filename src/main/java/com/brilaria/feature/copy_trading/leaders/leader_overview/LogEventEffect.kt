/*
 * Suspending wrapper that forwards a tab index to the view model's logEvent.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

internal suspend fun logEventEffect(vm: LeaderOverviewViewModel, tab: Int) { vm.logEvent(tab) }
