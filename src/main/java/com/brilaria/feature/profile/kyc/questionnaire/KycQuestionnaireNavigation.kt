package com.brilaria.feature.profile.kyc.questionnaire

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.brilaria.common.navigation.safeNavigate

/** Destination route for the KYC questionnaire step. */
const val questionnaireRoute: String = "questionnaire_route"

/** Navigation graph pattern used to host the questionnaire destination. */
const val questionnaireRoutePattern: String = "questionnaire_graph"

/**
 * Navigates to the KYC questionnaire graph.
 *
 * @receiver Navigation controller that owns the destination stack.
 * @param navOptions Optional destination transition options.
 */
fun NavController.navigateToQuestionnaire(navOptions: NavOptions? = null) {
    // Navigates by the graph route, which resolves to questionnaireRoute as its start destination.
    safeNavigate { navigate(questionnaireRoutePattern, navOptions) }
}

/**
 * Builds the questionnaire destination graph.
 *
 * @param navController Controller used by the questionnaire's back action.
 */
fun NavGraphBuilder.kycQuestionnaireGraph(navController: NavController) {
    navigation(
        startDestination = questionnaireRoute,
        route = questionnaireRoutePattern,
    ) {
        composable(route = questionnaireRoute) {
            // Keyed on navController, the lambda survives recomposition. The declared () -> Unit
            // type drops popBackStack's Boolean result, so a pop that removes nothing goes
            // unreported.
            val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
            // Passes this destination's own back stack entry.
            KycQuestionnaireRoute(
                sharedVmEntry = it,
                onBack = onBack,
            )
        }
    }
}
