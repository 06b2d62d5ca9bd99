/*
 * Registers the professional status questionnaire step in a navigation graph and lets callers open
 * it by route. Navigating to the route through safeNavigate only resolves once
 * professionalStatusScreen has added the destination to the graph. The screen then draws
 * ProfessionalStatusRoute with a Hilt-provided KycQuestionnaireViewModel.
 */
package com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.ProfessionalStatusRoute

/**
 * The same constant serves as the destination's route and the navigation target, so both ends
 * change together.
 */
const val professionalStatusRoute = "professional_status_route"

fun NavController.navigateToProfessionalStatus(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(professionalStatusRoute, navOptions)
    }
}

/**
 * Passing a shared entry lets this step use the same view model instance as other steps scoped to
 * it. With null, each visit gets its own instance.
 */
fun NavGraphBuilder.professionalStatusScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = professionalStatusRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left),
    ) {
        // The view model is scoped to vmEntry when given, otherwise to this destination.
        val model = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        ProfessionalStatusRoute(
           vm = model
        )
    }
}
