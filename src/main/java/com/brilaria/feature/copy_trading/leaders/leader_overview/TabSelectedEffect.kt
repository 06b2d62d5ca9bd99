/*
 * Suspending wrapper that reports a tab index to onTabSelected without scrolling the pager.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

internal suspend fun tabSelectedEffect(vm: LeaderOverviewViewModel, tab: Int) { vm.onTabSelected(tab) }
