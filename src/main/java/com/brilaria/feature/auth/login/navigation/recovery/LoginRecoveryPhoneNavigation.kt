package com.brilaria.feature.auth.login.navigation.recovery

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.feature.auth.login.recovery.screens.LoginRecoveryPhoneRoute
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel

/**
 * Navigates to the login recovery phone screen.
 *
 * @param initialPhone Optional initial phone number.
 * @param initialCountry Optional initial country code.
 */
internal fun NavController.navigateToLoginRecoveryPhone(
    initialPhone: String?,
    initialCountry: CountryCode?,
) = safeNavigate {
    // The country is split into separate nullable route arguments, and a null country leaves all
    // four of them null.
    navigate(
        LoginRecoveryPhoneRoute(
            initialPhone = initialPhone,
            initialCode = initialCountry?.code,
            initialCountryFlag = initialCountry?.flagRes,
            initialCountryISO = initialCountry?.iso,
            initialCountryId = initialCountry?.countryId,
        ),
    )
}

/**
 * Adds the login recovery phone screen and nested verification screens to the navigation graph.
 *
 * @param navController Navigation controller for navigation actions.
 * @param onHelpClicked Callback when help is requested.
 */
internal fun NavGraphBuilder.loginRecoveryPhoneScreen(
    navController: NavController,
    onHelpClicked: () -> Unit = {},
) {
    // The phone screen starts a nested graph that also holds the verification screens, so they
    // share this graph's back stack.
    navigation<LoginRecoveryPhoneRoutePattern>(startDestination = LoginRecoveryPhoneRoute::class) {
        composable<LoginRecoveryPhoneRoute> { backStack ->
            val args = backStack.toRoute<LoginRecoveryPhoneRoute>()
            // Copied into locals so the null checks below smart-cast them to non-null types.
            val code = args.initialCode
            val id = args.initialCountryId
            val iso = args.initialCountryISO
            val flag = args.initialCountryFlag
            LoginRecoveryPhoneRoute(
                initialPhone = args.initialPhone,
                // Only a fully specified country is passed on to the screen
                initialCountry =
                    if (code != null && id != null && iso != null && flag != null) {
                        // The name is not a route argument, so the rebuilt country carries an
                        // empty name.
                        CountryCode(
                            name = "",
                            iso = iso,
                            flagRes = flag,
                            code = code,
                            countryId = id,
                        )
                    } else {
                        null
                    },
                logVM = hiltViewModel<LoginRecoveryViewModel>(backStack),
                navigateToPassword = navController::navigateToLoginRecoveryPassword,
                onNavigateBack = { navController.navigateUp() },
            )
        }

        // Phone recovery flags verification as phone-based; only these verification screens
        // receive the caller's help callback.
        loginRecoveryVerificationScreen(
            navController = navController,
            isPhone = true,
            onHelpClicked = onHelpClicked,
        )
    }
}
