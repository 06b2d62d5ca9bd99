/*
 * Adds the gross annual income screen to a navigation graph and lets callers open it by route. The
 * route constant links the navigate call to the composable destination. That destination slides in
 * from the left, gets a KycQuestionnaireViewModel through Hilt and passes it to
 * GrossAnnualIncomeRoute.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.gross_annual_income.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.financial.gross_annual_income.GrossAnnualIncomeRoute

/**
 * The navigate call and the composable registration must use this same string.
 */
const val grossAnnualRoute = "gross_annual_route"

/**
 * With navOptions null, the graph's default navigation behaviour applies.
 */
fun NavController.navigateToGrossAnnualScreen(navOptions: NavOptions? = null) = safeNavigate { navigate(grossAnnualRoute, navOptions) }

/**
 * If vmEntry is null, this destination's own back stack entry owns the view model, so it is not
 * shared with other screens.
 */
fun NavGraphBuilder.grossAnnualScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = grossAnnualRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left),
    ) {
        // Scope the view model to vmEntry when given, so it is shared across the questionnaire
        val model = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        GrossAnnualIncomeRoute(model)
    }
}
