/*
 * Registers a nested phone verification graph and the NavController helpers that move through it.
 * The phone entry screen is a type-safe destination holding the phone number. The code screen is a
 * string route whose path carries the phone. The help screen is a type-safe route carrying a
 * phone-or-email flag. Each helper wraps its navigate call in safeNavigate, and the graph builder
 * takes every onward move as a callback, so the caller decides where each screen leads.
 */
package com.brilaria.feature.profile.verification.phone.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.verification.email.VerificationHelpRoute
import com.brilaria.feature.profile.verification.phone.PhoneVerificationCodeRoute
import com.brilaria.feature.profile.verification.phone.PhoneVerificationRoute

const val phoneVerificationRoute = "phone_verification_route"
@Serializable
data object PhoneVerificationGraph
/**
 * This key must match the placeholder name in phoneVerificationCodeParameters, because the code
 * screen reads the phone back under this key.
 */
const val phoneArg = "phone"
const val phoneVerificationCodeRoute = "phone_verification_code_route"
const val phoneVerificationCodeParameters = "/{phone}"

fun NavController.navigateToPhoneVerification(phone: String) {
    safeNavigate {
        navigate(
            route = PhoneVerificationDestination(phone),
        )
    }
}

fun NavController.navigateToPhoneVerificationCode(phone: String) {
    safeNavigate {
        // Builds a path that fills the registered pattern. For example, phone 5551234 gives
        // phone_verification_code_route/5551234, and its last segment becomes the phone argument.
        navigate("$phoneVerificationCodeRoute/$phone")
    }
}

fun NavController.navigateToVerificationHelp(
    isPhone: Boolean,
    navOptions: NavOptions? = null,
) {
    safeNavigate {
        navigate(VerificationHelpRoute(isPhone), navOptions)
    }
}

fun NavGraphBuilder.phoneVerificationScreen(
    onBack: () -> Unit,
    navigateToPhoneVerificationCode: (phone: String) -> Unit,
    navigateOnSuccess: () -> Unit,
    navigateToLiveChat: () -> Unit,
    navigateToVerificationHelpScreen: () -> Unit,
    navController: NavController,
) {
    // The graph is registered under PhoneVerificationGraph so the code screen can look up this
    // graph's back stack entry and scope its view model to it.
    navigation<PhoneVerificationGraph>(
        startDestination = PhoneVerificationDestination::class,
    ) {

        composable<PhoneVerificationDestination> { backStackEntry ->
            val destination = backStackEntry.toRoute<PhoneVerificationDestination>()

            PhoneVerificationRoute(
                onBack = onBack,
                newPhone = destination.phoneNumber,
                navigateToPhoneVerificationCode = navigateToPhoneVerificationCode,
            )
        }

        composable(route = "$phoneVerificationCodeRoute$phoneVerificationCodeParameters") { backStackEntry ->
            // The timer view model is scoped to the whole phone verification graph
            val parentEntry = remember(backStackEntry) {
                // getBackStackEntry throws if PhoneVerificationGraph is not on the back stack, so
                // this screen must be reached from inside the graph.
                navController.getBackStackEntry(PhoneVerificationGraph)
            }
            val timerVerificationViewModel: VerificationTimerViewModel = hiltViewModel(parentEntry)
            // A missing argument gives an empty phone rather than null, so the screen always
            // receives a String.
            val phone = backStackEntry.arguments?.getString(phoneArg) ?: ""
            PhoneVerificationCodeRoute(
                newPhone = phone,
                onBack = onBack,
                navigateOnSuccess = navigateOnSuccess,
                timerVm = timerVerificationViewModel,
                navigateToVerificationHelpScreen = navigateToVerificationHelpScreen,
            )
        }

        // All three screens receive the same onBack callback.
        composable<VerificationHelpRoute> { backStackEntry ->
            val args = backStackEntry.toRoute<VerificationHelpRoute>()
            VerificationHelpRoute(
                isPhone = args.isPhone,
                onBack = onBack,
                navigateToLiveChat = navigateToLiveChat,
            )
        }
    }
}
