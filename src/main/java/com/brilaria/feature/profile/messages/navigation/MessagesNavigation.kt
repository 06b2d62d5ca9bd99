/*
 * Registers the messages screen in a navigation graph and gives a helper to open it; both use the
 * messagesRoute string, so the two stay matched through it.
 */
package com.brilaria.feature.profile.messages.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.messages.MessagesRoute

const val messagesRoute = "messages_route"

fun NavController.navigateToMessages(navArgs: NavOptions? = null) {
    // Navigation runs inside safeNavigate; a null navArgs applies default options.
    safeNavigate {
        navigate(
            route = messagesRoute,
            navOptions = navArgs
        )
    }
}

/**
 * navigateToMessageDetails defaults to a no-op, so detail requests do nothing unless the caller
 * supplies a handler.
 */
fun NavGraphBuilder.messagesScreen(
    onBack: () -> Unit,
    navigateToMessageDetails: (MessageParams) -> Unit = {}
) {
    composable(
        route = messagesRoute,
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition()
    ) {
        MessagesRoute(
            onBack = onBack,
            navigateToMessageDetails = navigateToMessageDetails
        )
    }
}
