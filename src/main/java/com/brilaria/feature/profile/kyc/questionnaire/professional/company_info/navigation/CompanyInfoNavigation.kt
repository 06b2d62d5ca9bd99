/*
 * Adds the company-info questionnaire destination to a navigation graph, sliding it in from the
 * left, and lets a NavController open it by route. The shared view model is taken from vmEntry
 * when provided, otherwise from this destination's entry.
 */
package com.brilaria.feature.profile.kyc.questionnaire.professional.company_info.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.professional.company_info.CompanyInfoRoute

const val companyInfoRoute = "company_info_route"

fun NavController.navigateToCompanyInfo(navOptions: NavOptions? = null) {
    // The route passed here has to equal the one registered in companyInfoScreen, so both read
    // companyInfoRoute; a mismatch would point navigation at a destination the graph does not
    // contain.
    safeNavigate { navigate(companyInfoRoute, navOptions) }
}

fun NavGraphBuilder.companyInfoScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = companyInfoRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left)
    ) {
        // Passing the same non-null vmEntry to several screens makes each of them resolve one
        // shared view model rather than one per screen.
        val viewModel = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        CompanyInfoRoute(viewModel)
    }
}
