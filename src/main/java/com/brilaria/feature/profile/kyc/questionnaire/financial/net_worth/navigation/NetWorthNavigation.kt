/*
 * Registers the net worth screen under a fixed route and adds a NavController extension that
 * navigates there through safeNavigate. The screen gets a KycQuestionnaireViewModel from Hilt,
 * scoped to the passed back stack entry when there is one. Other questionnaire screens given the
 * same entry then share that view model and its answers.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.net_worth.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterTransition
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.financial.net_worth.NetWorthIncomeRoute

const val netWorthRoute = "net_worth_route"

fun NavController.navigateToNetWorthScreen(navOptions: NavOptions? = null) {
    safeNavigate { navigate(netWorthRoute, navOptions) }
}

fun NavGraphBuilder.netWorthScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = netWorthRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left)
    ) { entry ->
        val viewModel: KycQuestionnaireViewModel = hiltViewModel(vmEntry ?: entry)
        NetWorthIncomeRoute(viewModel)
    }
}
