/*
 * Registers the origin-of-funds screen under a fixed route and adds a NavController extension that
 * reaches it through safeNavigate. Its KycQuestionnaireViewModel comes from Hilt. When a parent
 * entry is supplied, the view model is scoped to that entry, so the answers made on this screen
 * stay in the state shared with the other questionnaire steps.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.origin_of_funds.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.financial.origin_of_funds.OriginOfFundsIncomeRoute

const val originOfFundsRoute = "origin_of_funds_route"

fun NavController.navigateToOriginOfFundsScreen(navOptions: NavOptions? = null) {
    safeNavigate { navigate(originOfFundsRoute, navOptions) }
}

fun NavGraphBuilder.originOfFundsScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = originOfFundsRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left)
    ) { entry ->
        val viewModel: KycQuestionnaireViewModel = hiltViewModel(vmEntry ?: entry)
        OriginOfFundsIncomeRoute(viewModel)
    }
}
