/*
 * Registers the planned-investment questionnaire screen in a Compose navigation graph and gives
 * NavController a way to open it through the same route string. The screen's view model comes from
 * a back stack entry supplied by the caller, so this step can share one KycQuestionnaireViewModel
 * instance with other screens built from that same entry.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.planned_investment.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.financial.planned_investment.PlannedInvestmentIncomeRoute

const val plannedInvestmentRoute = "planned_investment_route"

fun NavController.navigateToPlannedInvestmentScreen(navOptions: NavOptions? = null) {
    safeNavigate { navigate(plannedInvestmentRoute, navOptions) }
}

fun NavGraphBuilder.plannedInvestmentScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = plannedInvestmentRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left)
    ) {
        // When vmEntry is null, this destination's own entry is used instead, giving the screen
        // its own view model instance that is cleared once the destination leaves the back stack.
        val viewModel = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        PlannedInvestmentIncomeRoute(viewModel)
    }
}
