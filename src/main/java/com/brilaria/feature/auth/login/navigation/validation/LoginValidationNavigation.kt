/*
 * Builds the nested navigation graph for login validation and the extension that enters it.
 * navigateToLoginValidation pushes a LoginValidationRoute carrying an optional username and
 * countryId, and the screen composable reads them back with toRoute to decide whether to prefill
 * the form. Most screen callbacks navigate with the same NavController to the passcode, recovery
 * and help destinations registered in this graph, while the rest are handed straight to the
 * caller.
 */
package com.brilaria.feature.auth.login.navigation.validation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.login.navigation.recovery.loginHelpScreen
import com.brilaria.feature.auth.login.navigation.recovery.loginRecoveryEmailScreen
import com.brilaria.feature.auth.login.navigation.recovery.loginRecoveryPhoneScreen
import com.brilaria.feature.auth.login.navigation.recovery.navigateToLoginHelp
import com.brilaria.feature.auth.login.navigation.recovery.navigateToLoginRecoveryEmail
import com.brilaria.feature.auth.login.navigation.recovery.navigateToLoginRecoveryPhone
import com.brilaria.feature.auth.login.validation.LoginValidationRoute as LoginValidationScreenRoute
import com.brilaria.feature.auth.shared_data.model.PrefilledUsernameData
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.navigateToPasscode
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.passcodeScreen
import com.brilaria.feature.profile.privacy_security.two_f_a.navigation.navigateToTwoFAVerification

fun NavController.navigateToLoginValidation(
    username: String? = null,
    countryId: String? = null,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    this.safeNavigate {
        navigate(
            LoginValidationRoute(
                username = username,
                countryId = countryId
            )
        ) {
            // Applies the caller's navigation options, such as popUpTo or launchSingleTop, to this
            // navigation only.
            builder()
        }
    }
}

fun NavGraphBuilder.loginValidationScreen(
    navController: NavController,
    onSendLogs: (logs: String) -> Unit = {},
    onHelpClicked: () -> Unit = {},
    onLoginPinSaved: () -> Unit = {},
    onNavigateToRegister: () -> Unit = {},
    navigateToEmailVerification: (String) -> Unit = {},
    navigateToPhoneVerification: (String, String) -> Unit = { _, _ -> },
) {
    // Groups the flow under LoginValidationRoutePattern; entering the graph by that pattern opens
    // LoginValidationRoute built without arguments.
    navigation<LoginValidationRoutePattern>(
        startDestination = LoginValidationRoute()
    ) {
        composable<LoginValidationRoute> { navBackStackEntry ->
            val args = navBackStackEntry.toRoute<LoginValidationRoute>()

            // Prefill depends only on username: username "ana" with countryId null gives
            // PrefilledUsernameData(null, "ana"), while username null with countryId "RO" gives no
            // prefill and the country is dropped.
            val prefilledUsernameData = if (args.username == null) null else
                PrefilledUsernameData(
                    countryId = args.countryId,
                    username = args.username
                )

            LoginValidationScreenRoute(
                onSendLogs = onSendLogs,
                onHelpClicked = {
                    navController.navigateToLoginHelp()
                    onHelpClicked()
                },
                onNavigateToPin = {
                    navController.navigateToPasscode()
                },
                onEmailForgotPassword = {
                    navController.navigateToLoginRecoveryEmail(initialEmail = it)
                },
                onPhoneForgotPassword = { phone, country ->
                    navController.navigateToLoginRecoveryPhone(
                        initialPhone = phone,
                        initialCountry = country
                    )
                },
                onNavigateToRegister = onNavigateToRegister,
                onNavigateBack = { navController.navigateUp() },
                onNavigateToTwoFactorAuth = { verificationType ->
                    navController.navigateToTwoFAVerification(verificationType = verificationType)
                },
                navigateToEmailVerification = navigateToEmailVerification,
                navigateToPhoneVerification = navigateToPhoneVerification,
                prefilledData = prefilledUsernameData,
            )
        }

        // Confirming the current passcode returns to the previous entry, the back action does
        // nothing here, and a saved passcode is reported through onLoginPinSaved.
        passcodeScreen(
            onCurrentPasscodeConfirmed = { navController.navigateUp() },
            onBack = {},
            shouldFinishOnCurrentPasscodeCheck = false,
            onPasscodeSaved = onLoginPinSaved
        )

        // Both recovery screens receive the caller's help callback directly, not the navigation to
        // the help destination.
        loginRecoveryEmailScreen(navController, onHelpClicked = onHelpClicked)
        loginRecoveryPhoneScreen(navController, onHelpClicked = onHelpClicked)
        loginHelpScreen(navController)
    }
}
