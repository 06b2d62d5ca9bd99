/*
 * Registers the questionnaire's sign step in a navigation graph and lets callers open it by route.
 * The route constant links navigateToSignScreen with signScreen. The screen draws SignRoute with a
 * KycQuestionnaireViewModel obtained from Hilt.
 */
package com.brilaria.feature.profile.kyc.questionnaire.sign.navigation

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
import com.brilaria.feature.profile.kyc.questionnaire.sign.SignRoute

const val signRoute = "sign_route"

fun NavController.navigateToSignScreen(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(signRoute, navOptions)
    }
}

/**
 * A shared vmEntry keeps answers gathered in earlier steps, such as the professional status
 * screen, in the same view model here.
 */
fun NavGraphBuilder.signScreen(vmEntry: NavBackStackEntry?) {
    composable(
        route = signRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left),
    ) {
        // The view model is scoped to vmEntry when given, otherwise to this destination.
        val model = hiltViewModel<KycQuestionnaireViewModel>(vmEntry ?: it)
        SignRoute(
           vm = model
        )
    }
}
