package com.brilaria.feature.profile.kyc.documents.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.kyc.documents.KycDocumentsRoute

/** Destination route for the KYC documents screen. */
const val kycDocumentsRoute: String = "kyc_documents_route"

/** Navigation graph pattern used to host the documents destination. */
const val kycDocumentsRoutePattern: String = "kyc_documents_graph"

/**
 * Navigates to the KYC documents graph.
 *
 * @receiver Navigation controller that owns the destination stack.
 * @param navOptions Optional destination transition options.
 */
fun NavController.navigateToDocuments(navOptions: NavOptions? = null) {
    // Targets the graph route, not kycDocumentsRoute; the graph then opens its start destination.
    safeNavigate { navigate(kycDocumentsRoutePattern, navOptions) }
}

/**
 * Builds the KYC documents destination graph.
 *
 * @param onBack Callback used to leave the documents screen.
 * @param onDocumentTypeClicked Callback invoked with the clicked document type.
 */
fun NavGraphBuilder.kycDocumentsGraph(
    onBack: () -> Unit,
    onDocumentTypeClicked: (String) -> Unit = {},
) {
    // The graph route and its start destination must differ; Navigation rejects a start
    // destination equal to the graph route.
    navigation(
        startDestination = kycDocumentsRoute,
        route = kycDocumentsRoutePattern,
    ) {
        composable(route = kycDocumentsRoute) {
            // With the default onDocumentTypeClicked, taps on a document type do nothing.
            KycDocumentsRoute(
                onBack = onBack,
                onDocumentTypeClicked = onDocumentTypeClicked,
            )
        }
    }
}
