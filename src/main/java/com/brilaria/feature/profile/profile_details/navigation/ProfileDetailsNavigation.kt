/*
 * Registers the profile details nested navigation graph and gives outside code an entry point to
 * its start screen. profileDetailsScreen builds one nested graph whose start is the details
 * screen, plus email, phone, address and help destinations. Each destination hands the caller's
 * lambdas to its screen, so the caller decides where each action leads. The email and phone code
 * screens read their argument from a string route path, while the other destinations decode typed
 * destination classes with toRoute. Both code screens take the timer view model from the graph's
 * back stack entry, so they share one instance for as long as the graph stays on the back stack.
 */
package com.brilaria.feature.profile.profile_details.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navigation
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.profile_details.ProfileDetailsRoute
import com.brilaria.feature.profile.verification.address.AddressVerificationRoute
import com.brilaria.feature.profile.verification.address.navigation.VerificationAddressDestination
import com.brilaria.feature.profile.verification.email.EmailVerificationCodeRoute
import com.brilaria.feature.profile.verification.email.EmailVerificationRoute
import com.brilaria.feature.profile.verification.email.VerificationHelpRoute as VerificationHelpScreen
import com.brilaria.feature.profile.verification.email.navigation.EmailVerificationDestination
import com.brilaria.feature.profile.verification.phone.PhoneVerificationCodeRoute
import com.brilaria.feature.profile.verification.phone.PhoneVerificationRoute
import com.brilaria.feature.profile.verification.phone.navigation.PhoneVerificationDestination
import com.brilaria.feature.profile.verification.phone.navigation.VerificationHelpRoute

/**
 * Route of the nested graph itself; the code screens look up its back stack entry by this string
 * to scope the timer view model.
 */
const val profileDetailsGraph = "profile_details_graph"

/**
 * Start destination of the graph, so navigating to it from outside lands on the details screen
 * inside the graph.
 */
const val profileDetailsRoute = "profile_details_route"

/**
 * Navigates to the details route with optional options, running the call inside the block passed
 * to safeNavigate.
 */
fun NavController.navigateToProfileDetails(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(profileDetailsRoute, navOptions)
    }
}

/**
 * KYC and profile details callbacks default to no-ops, so callers that omit them get actions that
 * do nothing; navController is used only for the back stack lookups in the code screens.
 */
fun NavGraphBuilder.profileDetailsScreen(
    onBack: () -> Unit,
    navigateToEmailVerification: (email: String) -> Unit,
    navigateToEmailVerificationCode: (email: String) -> Unit,
    navigateToPhoneVerification: (phone: String) -> Unit,
    navigateToPhoneVerificationCode: (phone: String) -> Unit,
    navigateToProofOfAddress: (AccountVerificationProvider, VerificationStatusWrapper) -> Unit,
    navigateToUploadId: (AccountVerificationProvider) -> Unit,
    navigateBackToProfileDetails: () -> Unit,
    navigateToVerificationHelpScreen: (Boolean) -> Unit,
    navigateToLiveChat: () -> Unit,
    navigateToKycVerification: () -> Unit = {},
    navigateToProfileDetails: () -> Unit = {},
    navController: NavController,
) {
    navigation(
        startDestination = profileDetailsRoute,
        route = profileDetailsGraph,
    ) {
        composable(
            route = profileDetailsRoute,
            enterTransition = forexEnterScreenTransition(),
            exitTransition = forexExitScreenTransition(),
        ) {
            ProfileDetailsRoute(
                onBack = onBack,
                navigateToEmailVerification = navigateToEmailVerification,
                navigateToPhoneVerification = navigateToPhoneVerification,
                navigateToProofOfAddress = navigateToProofOfAddress,
                navigateToUploadId = navigateToUploadId,
                navigateToKycVerification = navigateToKycVerification,
                navigateToProfileDetails = navigateToProfileDetails
            )
        }

        // toRoute decodes the typed destination's fields from the entry's arguments, giving the
        // email that the previous screen passed in.
        composable<EmailVerificationDestination> {
            val verificationDestination = it.toRoute<EmailVerificationDestination>()
            EmailVerificationRoute(
                newEmail = verificationDestination.email,
                onBack = onBack,
                navigateToEmailVerificationCode = navigateToEmailVerificationCode
            )
        }

        composable(
            route = "email_verification_code_route/{email}",
        ) { navBackStackEntry ->
            // The timer view model is shared across the whole profile details graph
            val parentEntry = remember(navBackStackEntry) {
                // Keying remember on the entry means the lookup runs once per entry; Navigation
                // throws if the graph's entry is missing, which cannot happen while this
                // destination is shown inside the graph.
                navController.getBackStackEntry(profileDetailsGraph)
            }
            // The owner is the graph entry rather than this screen's entry, so closing and
            // reopening the code screen keeps the same timer, and the phone code screen receives
            // this same instance.
            val timerVm = hiltViewModel<VerificationTimerViewModel>(parentEntry)

            // A missing bundle or argument gives an empty email instead of a crash.
            val email = navBackStackEntry.arguments?.getString("email") ?: ""
            // Success returns through navigateBackToProfileDetails; the help callback passes false
            // to mark an email request, where the phone code screen passes true.
            EmailVerificationCodeRoute(
                timerVm = timerVm,
                onBack = onBack,
                newEmail = email,
                navigateOnSuccess = navigateBackToProfileDetails,
                navigateToVerificationHelpScreen = {
                    navigateToVerificationHelpScreen(false)
                }
            )
        }

        composable<VerificationAddressDestination> {
            // Only onBack reaches the address screen; no fields of the destination are read.
            AddressVerificationRoute(onBack = onBack)
        }

        composable<PhoneVerificationDestination> { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<PhoneVerificationDestination>()
            PhoneVerificationRoute(
                onBack = onBack,
                newPhone = route.phoneNumber,
                navigateToPhoneVerificationCode = navigateToPhoneVerificationCode
            )
        }

        composable(
            route = "phone_verification_code_route/{phone}",
        ) { navBackStackEntry ->
            val parentEntry = remember(navBackStackEntry) {
                navController.getBackStackEntry(profileDetailsGraph)
            }
            val timerVm = hiltViewModel<VerificationTimerViewModel>(parentEntry)

            // Same fallback as the email route: a missing phone becomes an empty string.
            val phone = navBackStackEntry.arguments?.getString("phone") ?: ""
            PhoneVerificationCodeRoute(
                timerVm = timerVm,
                onBack = onBack,
                newPhone = phone,
                navigateOnSuccess = navigateBackToProfileDetails,
                navigateToVerificationHelpScreen = {
                    navigateToVerificationHelpScreen(true)
                }
            )
        }

        // The typed destination comes from the phone package while the screen is imported under an
        // alias from the email package, since both are named VerificationHelpRoute; isPhone
        // carries the flag set by the code screens.
        composable<VerificationHelpRoute> { navBackStackEntry ->
            val verificationHelp = navBackStackEntry.toRoute<VerificationHelpRoute>()
            VerificationHelpScreen(
                isPhone = verificationHelp.isPhone,
                onBack = onBack,
                navigateToLiveChat = navigateToLiveChat
            )
        }
    }
}
