/*
 * Shows the list of similar leaders in a leader overview tab. SimilarLeadersRoute reads the
 * current leader from the composition local and initialises the view model with its id. It also
 * forwards the view model's snackbar messages and passes its state and handlers to the stateless
 * SimilarLeadersTab, which draws a LeadersList on the theme background.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.similar_leaders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.components.LeadersList
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LeaderOverviewData
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition

@Composable
internal fun SimilarLeadersRoute(
  leaderData: LeaderOverviewData = LocalLeaderOverviewComposition.current,
  navigateToLeaderOverview: (Int) -> Unit,
  vm: SimilarLeadersTabViewModel = hiltViewModel()
) {
  // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the tab.
  val uiState by vm.uiState.collectAsStateWithLifecycle()

  // Initialize with the current leader's ID
  LaunchedEffect(leaderData.leaderId) {
    // Because the effect is keyed on leaderId, init runs again whenever the composition local
    // supplies a different leader.
    vm.init(leaderData.leaderId)
  }

  // Forward snackbar messages from the view model to the shared snackbar host
  val snackbarDelegate = LocalForexSnackbarDelegate.current
  // A constant key starts this collector once on entering composition and cancels it on leaving,
  // so recomposition never restarts it; the delegate read at first composition is the one used.
  LaunchedEffect(null) {
    vm.snackbarSharedFlow.collect { message ->
      snackbarDelegate.showSnackbar(message)
    }
  }

  // Method references let the list request further pages and follow or unfollow a leader by id
  // without the tab knowing the view model.
  SimilarLeadersTab(
    modifier = Modifier,
    uiState = uiState,
    onLeaderClick = navigateToLeaderOverview,
    onLoadMore = vm::loadMore,
    onFollow = vm::onFollow,
    onUnfollow = vm::onUnfollow
  )
}

/**
 * The handler defaults do nothing, so callers need only the state and a click handler.
 */
@Composable
internal fun SimilarLeadersTab(
  modifier: Modifier = Modifier,
  uiState: SimilarLeadersTabViewModel.SimilarLeadersTabState,
  onLeaderClick: (Int) -> Unit,
  onLoadMore: () -> Unit = {},
  onFollow: (Int) -> Unit = {},
  onUnfollow: (Int) -> Unit = {}
) {
  Column(
    modifier = modifier.background(ForexTheme.colors.primaryBackground),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // No month text and no copy button are shown; only append loading is shown.
    LeadersList(
      leaderItems       = uiState.similarLeaders,
      monthText         = "",
      isLoadingMore     = uiState.appendLoading,
      onLoadMore        = onLoadMore,
      onLeaderClick     = onLeaderClick,
      onFollow          = onFollow,
      onUnfollow        = onUnfollow,
      showCopyButton    = false,
    )
  }
}
