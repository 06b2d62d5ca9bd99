/*
 * Adds the beneficial-owner questionnaire screen to a Compose navigation graph and gives
 * NavController a way to open it. Both sides use the same string route. Opening the screen goes
 * through safeNavigate, and the screen slides in from the left. The screen's
 * KycQuestionnaireViewModel comes from Hilt.
 */
package com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.BeneficialOwnerRoute

/**
 * The navigate call and the composable registration must both use this exact string, or navigation
 * will not find the destination.
 */
const val beneficialOwnerRoute = "beneficial_owner_route"

fun NavController.navigateToBeneficialOwnerScreen(
    navOptions: NavOptions? = null,
) {
    safeNavigate {
        navigate(beneficialOwnerRoute, navOptions)
    }
}

/**
 * If vmEntry is null, the view model is tied to this destination's own back-stack entry. Its state
 * is then not shared with other questionnaire screens and is cleared when this screen is popped.
 */
fun NavGraphBuilder.beneficialOwnerScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = beneficialOwnerRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left),
    ) {
        // The view model is scoped to the shared questionnaire entry when one is given.
        BeneficialOwnerRoute(
            vm = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        )
    }
}
