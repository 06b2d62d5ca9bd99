/*
 * Opens the verification example screen and registers it in a navigation graph. Navigating pushes
 * a serialized destination object. The graph entry decodes that object and passes hideButton, the
 * caller's photo and gallery callbacks, and navigateUp for back navigation to the screen.
 */
package com.brilaria.feature.profile.verification.example.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.brilaria.feature.profile.verification.example.VerificationExampleRoute

/**
 * Navigation işlemi
 **/
fun NavController.navigateToVerificationExample(documentType: String, hideButton: Boolean = false) {
    this.navigate(VerificationExampleDestination(documentType = documentType, hideButton = hideButton))
}

/**
 * Navigation graph builder
 **/
fun NavGraphBuilder.verificationExampleScreen(
    navController: NavController,
    onTakePhoto: (String) -> Unit = {},
    onOpenGallery: (String) -> Unit = {},
) {
    composable<VerificationExampleDestination> { backStackEntry ->
        val hideButton = backStackEntry.toRoute<VerificationExampleDestination>().hideButton
        VerificationExampleRoute(
            hideButton = hideButton,
            onTakePhoto = onTakePhoto,
            onOpenGallery = onOpenGallery,
            onNavigateBack = navController::navigateUp,
        )
    }
}
