/*
 * Builds the Compose navigation host for the authentication flow. A nested graph under
 * authRoutePattern opens on the authorization screen. The country, login validation, PDF viewer
 * and two-factor screens are registered beside that graph. Those screens move between each other
 * through the shared navController. Help, PIN-saved and log callbacks from the caller are
 * forwarded to them; the login screens tag theirs with AuthorizationType.LOGIN_PHONE.
 */
package com.brilaria.feature.auth.authorization.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.util.pdf_viewer.pdfViewerScreen
import com.brilaria.feature.auth.authorization.AuthorizationRoute
import com.brilaria.feature.auth.authorization.AuthorizationScreenViewModel
import com.brilaria.feature.auth.login.navigation.validation.loginValidationScreen
import com.brilaria.feature.auth.login.navigation.validation.navigateToLoginValidation
import com.brilaria.feature.auth.login.navigation.validation.twoFAVerificationLoginScreen
import com.brilaria.feature.auth.registration.residence_country.navigation.navigateToCountry
import com.brilaria.feature.auth.registration.residence_country.navigation.registrationCountryScreen
import com.brilaria.feature.auth.registration.verification.navigation.navigateToEmailVerification
import com.brilaria.feature.auth.registration.verification.navigation.navigateToPhoneVerification
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.navigateToPasscode

/**
 * Route of the nested graph and the host's default start destination; it is also handed to the
 * two-factor screen as its graph.
 */
const val authRoutePattern = "auth_graph"

/**
 * Route of the first screen inside the nested graph, and the popUpTo target used when login
 * switches to registration.
 */
const val authRoute = "auth_route"

@Composable
fun AuthorizationNavHost(
    flavorProvider: FlavorProvider,
    navController: NavHostController,
    startDestination: String = authRoutePattern,
    onHelpClicked: (AuthorizationType) -> Unit = {},
    onPinSaved: (AuthorizationType) -> Unit = {},
    onSendLogs: (String) -> Unit = {},
) {

    // Resolved once at host level rather than inside the destination, so it is not tied to the
    // authorization back stack entry and the same instance is passed in each time that screen is
    // composed.
    val vm = hiltViewModel<AuthorizationScreenViewModel>()
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // Navigating to authRoutePattern enters this graph and lands on authRoute.
        navigation(
            startDestination = authRoute,
            route = authRoutePattern
        ) {
            composable(route = authRoute) {
                AuthorizationRoute(
                    vm = vm,
                    flavorProvider = flavorProvider,
                    onNavigateToCountryOfResidence = {
                        navController.navigateToCountry()
                    },
                    navigateToLogin = { countryId, username ->
                        navController.navigateToLoginValidation(
                            username = username,
                            countryId = countryId
                        )
                    }
                )
            }
        }

        // The registration screen receives the caller's help callback unchanged, so it chooses the
        // AuthorizationType itself.
        registrationCountryScreen(
            navController = navController,
            onHelpClicked = onHelpClicked
        )

        // Help and PIN-saved events from login are always reported as LOGIN_PHONE, whatever login
        // method led here.
        loginValidationScreen(
            navController = navController,
            onSendLogs = onSendLogs,
            onHelpClicked = { onHelpClicked(AuthorizationType.LOGIN_PHONE) },
            onLoginPinSaved = { onPinSaved(AuthorizationType.LOGIN_PHONE) },
            onNavigateToRegister = {
                // Keep the authorization screen on the back stack below the country screen
                navController.navigateToCountry(builder = {
                    popUpTo(authRoute) { inclusive = false }
                    launchSingleTop = true
                })
            },
            navigateToEmailVerification = { email -> navController.navigateToEmailVerification(email) },
            navigateToPhoneVerification = { countryCode, phone ->
                navController.navigateToPhoneVerification(
                    verificationBySms = true,
                    countryCode = countryCode,
                    phone = phone
                )
            }
        )

        pdfViewerScreen(
            onBack = {
                navController.navigateUp()
            }
        )

        // The back action only moves up one level, while setting up a PIN opens the passcode
        // screen.
        twoFAVerificationLoginScreen(
            onBack = { navController.navigateUp() },
            navigateToSetupPin = { navController.navigateToPasscode() },
            graph = authRoutePattern,
            navController = navController
        )
    }

}
