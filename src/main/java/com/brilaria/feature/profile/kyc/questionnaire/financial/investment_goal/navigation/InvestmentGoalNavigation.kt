/*
 * Adds the investment goal screen to a navigation graph and lets callers open it by route. The
 * route constant links the navigate call to the composable destination. That destination slides in
 * from the left, gets a KycQuestionnaireViewModel through Hilt and passes it to
 * InvestmentGoalIncomeRoute.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.investment_goal.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.financial.investment_goal.InvestmentGoalIncomeRoute

/**
 * The navigate call and the composable registration must use this same string.
 */
const val investmentGoalRoute = "investment_goal_route"

/**
 * With navOptions null, the graph's default navigation behaviour applies.
 */
fun NavController.navigateToInvestmentGoalScreen(navOptions: NavOptions? = null) = safeNavigate { navigate(investmentGoalRoute, navOptions) }

/**
 * If vmEntry is null, this destination's own back stack entry owns the view model, so the screen's
 * answers sit apart from other questionnaire screens.
 */
fun NavGraphBuilder.investmentGoalScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = investmentGoalRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left),
    ) {
        // Scope the view model to vmEntry when given, so it is shared across the questionnaire
        val model = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        InvestmentGoalIncomeRoute(model)
    }
}
