/*
 * Builds the nested email verification navigation graph and the NavController helpers that enter
 * its screens. The entry screen is a typed, serializable destination carrying the email, while the
 * code screen uses a string route with the email as a path segment; each screen reads the email
 * back from its own back-stack entry. The code screen looks up the graph's entry, so it must be
 * reached while this graph is on the back stack. A help screen with a typed route sits in the same
 * graph.
 */
package com.brilaria.feature.profile.verification.email.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.verification.email.EmailVerificationCodeRoute
import com.brilaria.feature.profile.verification.email.EmailVerificationRoute
import com.brilaria.feature.profile.verification.email.VerificationHelpRoute
import com.brilaria.feature.profile.verification.phone.navigation.VerificationHelpRoute

@Serializable
data object EmailVerificationGraph

const val emailVerificationRoute = "email_verification_route"
/**
 * The email travels inside the typed destination object, which the navigation library serializes
 * into the route.
 */
fun NavController.navigateToEmailVerification(email: String) = safeNavigate {
    navigate(EmailVerificationDestination(email))
}

const val emailVerificationCodeRoute = "email_verification_code_route"
const val emailArg = "email"
fun NavController.navigateToEmailVerificationCode(email: String) = safeNavigate {
    navigate(route = "$emailVerificationCodeRoute/$email")
}

/**
 * Declares the single path argument named by emailArg, so the full registered route is
 * "email_verification_code_route/{email}".
 */
const val emailVerificationCodeRouteParametersPattern = "/{$emailArg}"

fun NavGraphBuilder.emailVerificationScreen(
    onBack: () -> Unit,
    navigateToEmailVerificationCode: (String) -> Unit,
    navigateToVerificationHelpScreen: () -> Unit,
    navigateOnSuccess: () -> Unit,
    navigateToLiveChat: () -> Unit,
    navController: NavController
) {
    // Nesting the screens under EmailVerificationGraph gives them one shared parent back-stack
    // entry, and entering the graph opens EmailVerificationDestination first.
    navigation<EmailVerificationGraph>(
        startDestination = EmailVerificationDestination::class
    ) {
        composable<EmailVerificationDestination> { entry ->
            val destination: EmailVerificationDestination = entry.toRoute<EmailVerificationDestination>()
            // Falls back to an empty string when the destination was built without an email.
            val email = destination.email

            EmailVerificationRoute(
                newEmail = email,
                onBack = onBack,
                navigateToEmailVerificationCode = navigateToEmailVerificationCode
            )
        }

        composable(
            route = emailVerificationCodeRoute + emailVerificationCodeRouteParametersPattern
        ) {
            // The timer view model is scoped to the email verification graph entry
            val graphScope = remember(it) {
                // remember(it) repeats this lookup only when the entry changes; getBackStackEntry
                // throws unless the email verification graph is on the back stack.
                navController.getBackStackEntry(EmailVerificationGraph)
            }
            // Because the view model is created against the graph's entry instead of this screen's
            // entry, its timer state lasts as long as the graph stays on the back stack.
            val timerVm : VerificationTimerViewModel = hiltViewModel(graphScope)

            // A missing argument bundle or a missing key both yield an empty email.
            val email = it.arguments?.getString(emailArg) ?: ""
            EmailVerificationCodeRoute(
                timerVm = timerVm,
                onBack = onBack,
                newEmail = email,
                navigateOnSuccess = navigateOnSuccess,
                navigateToVerificationHelpScreen = navigateToVerificationHelpScreen

            )
        }

        // The code screen's help link (navigateToVerificationHelp) lands here, as in the phone graph
        composable<VerificationHelpRoute> {
            // The isPhone flag is decoded from the typed route and passed straight to the help
            // screen.
            VerificationHelpRoute(isPhone = it.toRoute<VerificationHelpRoute>().isPhone, onBack = onBack, navigateToLiveChat = navigateToLiveChat)
        }
    }
}
