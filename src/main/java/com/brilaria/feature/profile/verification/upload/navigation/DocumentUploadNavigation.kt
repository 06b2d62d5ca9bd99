/*
 * Adds a NavController extension that navigates to the typed document upload destination inside
 * safeNavigate, and registers that destination in a navigation graph. The graph entry rebuilds the
 * route arguments from the back stack entry with toRoute. It then passes the document type and
 * initial screen state to DocumentUploadRoute. Opening an example reports the route's document
 * type to the given callback, and going back calls navigateUp.
 */
package com.brilaria.feature.profile.verification.upload.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.verification.upload.DocumentUploadRoute
import com.brilaria.feature.profile.verification.upload.model.InitScreenState

fun NavController.navigateToDocumentUploadScreen(isKyc : Boolean, documentType : String, initScreenState: InitScreenState) {
    safeNavigate {
        navigate(VerificationDocumentUploadDestination(isKyc, documentType, initScreenState))
    }
}

/**
 * onOpenExample defaults to a no-op, so a graph registered without it still builds and example
 * requests do nothing.
 */
fun NavGraphBuilder.documentUploadScreen(
    onOpenExample: (documentType : String) -> Unit = {},
    navController: NavController,
) {
    composable<VerificationDocumentUploadDestination> { navBackStackEntry ->
        val args = navBackStackEntry.toRoute<VerificationDocumentUploadDestination>()
        val documentType = args.documentType
        DocumentUploadRoute(
            documentType = documentType,
            initScreenState = args.initScreenState,
            onOpenExample = {
                onOpenExample(documentType)
            },
            onNavigateBack = { navController.navigateUp() },
        )
    }
}
