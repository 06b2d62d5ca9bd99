package com.brilaria.feature.profile.verification.id.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.feature.profile.verification.id.DocumentIdSelectionRoute

/**
 * Navigate to the document ID selection screen.
 */
fun NavController.navigateToDocumentIdSelection() {
    safeNavigate {
        navigate(DocumentIdSelectionDestination())
    }
}

/**
 * Adds document ID selection screen to the navigation graph.
 *
 * @param navController Navigation controller for handling back navigation
 * @param onIdSelected Callback when a document ID is selected with its type and a flag
 */
fun NavGraphBuilder.documentIdSelectionScreen(
    navController: NavController,
    onIdSelected: (DocumentType, Boolean) -> Unit,
) {
    // Registers the screen by its route type, the same class navigateToDocumentIdSelection passes.
    composable<DocumentIdSelectionDestination> {
        // onIdSelected is passed through unchanged, so the caller decides where to go after a
        // choice. Back only pops this screen.
        DocumentIdSelectionRoute(
            onIdSelected = onIdSelected,
            onNavigateBack = { navController.navigateUp() }
        )
    }
}
