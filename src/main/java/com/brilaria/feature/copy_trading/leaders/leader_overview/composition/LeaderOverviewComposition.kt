/*
 * Shares one LeaderOverviewData with the composable tree: the wrapper function provides it to
 * content, and reading the local outside such a wrapper throws.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

internal val LocalLeaderOverviewComposition =
    compositionLocalOf<LeaderOverviewData> { error("No LeaderOverviewData initialised") }

@Composable
internal fun LocalLeaderOverviewComposition(data: LeaderOverviewData, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalLeaderOverviewComposition provides data, content)
