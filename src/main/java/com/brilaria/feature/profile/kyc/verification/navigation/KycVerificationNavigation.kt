/*
 * Registers a nested navigation graph for verification. navigateToKycVerification targets the
 * graph route, which opens the verification screen as the start destination. That screen's
 * callbacks lead on to the questionnaire or additional-documents graphs nested in the same graph.
 * Callers supply the back, contact, PDF download and document-type callbacks, plus the
 * NavController that the inner navigation uses.
 */
package com.brilaria.feature.profile.kyc.verification.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.brilaria.feature.profile.kyc.questionnaire.navigateToQuestionnaire
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.kyc.documents.navigation.kycDocumentsGraph
import com.brilaria.feature.profile.kyc.questionnaire.kycQuestionnaireGraph
import com.brilaria.feature.profile.kyc.verification.KycVerificationRoute

import okhttp3.ResponseBody

const val kycVerificationRoute = "kyc_verification_route"
const val kycVerificationRoutePattern = "kyc_verification_graph"
fun NavController.navigateToKycVerification(navOptions: NavOptions? = null) {
    this.safeNavigate {
        // This navigates to the graph route, not the screen route, so the navigation component
        // opens the graph's start destination, kycVerificationRoute.
        navigate(kycVerificationRoutePattern, navOptions)
    }
}

fun NavGraphBuilder.kycVerificationGraph(
    onBack: () -> Unit,
    openContactUs: () -> Unit,
    downloadPdf: (ResponseBody) -> Unit,
    onDocumentTypeClicked: (String) -> Unit = {},
    navController: NavController,
) {
    navigation(
        startDestination = kycVerificationRoute,
        route = kycVerificationRoutePattern,
    ) {
        composable(kycVerificationRoute) {
            // The remember blocks are keyed on navController, so the navigation lambdas keep the
            // same instance across recompositions and are rebuilt only if the controller changes.
            // Additional documents are opened by a literal route string rather than a shared
            // constant.
            KycVerificationRoute(
                onBack = onBack,
                openContactUs = openContactUs,
                openKycQuestionnaire = remember(navController) { { navController.navigateToQuestionnaire() } },
                openAdditionalDocuments = remember(navController) { { navController.navigate("kyc_documents_graph") } },
                downloadPdf = downloadPdf,
            )
        }

        // The documents graph receives the same onBack as the verification screen.
        kycDocumentsGraph(
            onBack = onBack,
            onDocumentTypeClicked = onDocumentTypeClicked,
        )

        // The questionnaire graph is registered inside this graph and is handed the same
        // controller the screen's openKycQuestionnaire uses.
        kycQuestionnaireGraph(navController)
    }
}
