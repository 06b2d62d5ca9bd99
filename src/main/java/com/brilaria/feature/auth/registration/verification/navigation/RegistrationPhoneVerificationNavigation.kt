/*
 * Adds the phone verification screen to a Compose navigation graph and provides a typed way to
 * navigate to it. `navigateToPhoneVerification` builds a `RegPhoneVerificationRoute` and navigates
 * inside `safeNavigate`. `registrationPhoneVerificationScreen` registers a nested graph whose
 * start destination reads that route back. The screen shares `RegistrationViewModel` and
 * `VerificationTimerViewModel` scoped to the `RegRoutePattern` back stack entry, so that entry
 * must already be on the back stack. A per-screen `RegistrationVerificationViewModel` is built
 * through an assisted factory from registration state, falling back to route values.
 */
package com.brilaria.feature.auth.registration.verification.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.registration.residence_country.navigation.RegRoutePattern
import com.brilaria.feature.auth.registration.verification.RegistrationPhoneVerificationRoute
import com.brilaria.feature.auth.registration.verification.RegistrationVerificationParameters
import com.brilaria.feature.auth.registration.verification.RegistrationVerificationViewModel
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.navigateToPasscode
import com.brilaria.common.view_model.getUiState

/**
 * Leaving `countryCode` and `phone` null sends the screen into the registration flow; the
 * `builder` lambda lets callers add options such as `popUpTo`.
 */
fun NavController.navigateToPhoneVerification(
    verificationBySms: Boolean,
    countryCode: String? = null, // non-empty together with phone marks the sign-in flow
    phone: String? = null,
    builder: NavOptionsBuilder.() -> Unit = {},
) = safeNavigate {
    // The `builder` is applied inside the options block, so any options it sets go with this
    // single navigation.
    navigate(
        route = RegPhoneVerificationRoute(
            verificationBySms = verificationBySms,
            countryCode = countryCode,
            phone = phone
        )
    ) { builder() }
}

fun NavGraphBuilder.registrationPhoneVerificationScreen(
    navController: NavController,
    onHelpClicked: () -> Unit = {},
    onNavigateToEmailVerification: () -> Unit = {},
    closeCompletePersonalData: () -> Unit = {},
) {
    // A nested graph keyed by `RegPhoneVerificationRoutePattern`, with the verification route as
    // its only destination and start destination.
    navigation<RegPhoneVerificationRoutePattern>(
        startDestination = RegPhoneVerificationRoute::class
    ) {
        composable<RegPhoneVerificationRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<RegPhoneVerificationRoute>()
            // Null route values become empty strings, so the sign-in checks below treat null and
            // empty the same way.
            val phone = route.phone ?: ""
            val countryCode = route.countryCode ?: ""

            // `getBackStackEntry` throws if `RegRoutePattern` is not on the back stack;
            // remembering the result per `backStackEntry` avoids repeating the lookup on each
            // recomposition.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(RegRoutePattern)
            }

            // Scoped to the parent entry, so this instance is shared with other screens under
            // `RegRoutePattern`.
            val registrationViewModel: RegistrationViewModel = hiltViewModel(parentEntry)

            val verificationTimerViewModel: VerificationTimerViewModel = hiltViewModel(parentEntry)

            val registrationState = registrationViewModel.getUiState()

            // Registration state takes precedence over route values: with an empty state phone and
            // route phone "5551234", the parameters get "5551234". The lambda is rebuilt whenever
            // any of the keys changes.
            val creationCallback: (RegistrationVerificationViewModel.Factory) -> RegistrationVerificationViewModel =
                remember(route, registrationState, phone, countryCode) {
                    { factory: RegistrationVerificationViewModel.Factory ->
                        factory.create(
                            RegistrationVerificationParameters(
                                verificationBySms = route.verificationBySms,
                                phone = registrationState.phoneNumber.ifEmpty { phone },
                                email = registrationState.email,
                                countryId = registrationState.countryOfResidence?.countryId ?: "",
                                jurisdictionCode = registrationState.jurisdictionCode?.value
                                    ?: "",
                                invitationCode = registrationState.invitationCode ?: "",
                                password = registrationState.password,
                                countryCode = registrationState.countryCode.ifEmpty { countryCode },
                                countryIso = registrationState.countryISO,
                                isLogin = phone.isNotEmpty() && countryCode.isNotEmpty(),
                                countryOfResidenceName = registrationState.countryOfResidence?.name ?: ""
                            )
                        )
                    }
                }

            // Hilt calls the factory callback only when this entry has no
            // `RegistrationVerificationViewModel` yet, so later state changes do not replace the
            // created instance.
            val registrationVerificationViewModel =
                hiltViewModel<RegistrationVerificationViewModel, RegistrationVerificationViewModel.Factory>(
                    creationCallback = creationCallback
                )

            // Matches the `isLogin` rule used in the parameters: a phone without a country code
            // still counts as registration.
            val isFromSignIn = phone.isNotEmpty() && countryCode.isNotEmpty()

            // Keying on `navController` keeps the lambda identity stable across recompositions.
            val onNavigateToPassCode: () -> Unit =
                remember(navController) { { navController.navigateToPasscode() } }

            val onNavigateBack: () -> Unit =
                remember(navController) { { navController.navigateUp() } }

            // Hands the shared and per-screen view models, plus the navigation callbacks, to the
            // screen composable.
            RegistrationPhoneVerificationRoute(
                regVM = registrationViewModel,
                timerVm = verificationTimerViewModel,
                vm = registrationVerificationViewModel,
                isLogin = isFromSignIn,
                navigateToPin = onNavigateToPassCode,
                onHelpClicked = onHelpClicked,
                onNavigateBack = onNavigateBack,
                onNavigateToEmailVerification = onNavigateToEmailVerification,
                closeCompletePersonalData = closeCompletePersonalData
            )
        }
    }
}
