/*
 * Registers the agreements destination in a Compose navigation graph and offers a call that
 * navigates to it by its string route. The graph entry builds AgreementsRoute with the shared
 * screen transitions and passes the back and PDF-opening callbacks through.
 */
package com.brilaria.feature.profile.agreements.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.util.pdf_viewer.pdfViewerScreen
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.agreements.AgreementsRoute

const val agreementsRoute = "agreements_route"

fun NavController.navigateToAgreements(navOptions: NavOptions? = null) =
    safeNavigate { navigate(agreementsRoute, navOptions) }

fun NavGraphBuilder.agreementsScreen(
    onBack: () -> Unit,
    navigateToPdfViewer: (String) -> Unit = {},
) {
    composable(
        route = agreementsRoute,
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {
        AgreementsRoute(
            onBack = onBack,
            navigateToPdfViewer = navigateToPdfViewer,
        )
    }

    // The same builder call also adds the PDF viewer destination, so any graph holding agreements
    // gets it too, and it receives the same onBack callback.
    pdfViewerScreen(onBack)
}
