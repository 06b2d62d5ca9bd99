package com.brilaria.feature.auth.login.navigation.recovery

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.login.navigation.validation.LoginValidationRoute
import com.brilaria.feature.auth.login.recovery.screens.LoginRecoveryVerificationRoute
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel

/***************************************************************
 * 🧭 Navegación hacia “Validar Código de Recuperación”
 *
 * Usa `safeNavigate` para navegar.
 ***************************************************************/
fun NavController.navigateToLoginRecoveryVerification() {
    this.safeNavigate {
        navigate(LoginRecoveryVerificationRoute)
    }
}

/***************************************************************
 * 🧱 Registro del grafo de navegación para:
 *   - LoginRecoveryVerificationRoute
 *   - Subflujo de cambio de contraseña (Password recovery)
 *
 * Contiene la lógica de:
 *   - Inicialización del ViewModel principal
 *   - Inicialización del timer compartido
 *   - Navegación a Validation
 ***************************************************************/
fun NavGraphBuilder.loginRecoveryVerificationScreen(
    navController: NavController,
    isPhone: Boolean,
    onHelpClicked: () -> Unit = {}
) {

    /***************************************************************
     * ✅ ARQUITECTURA:
     *
     * Se encapsula el grafo del flujo de recuperación mediante
     * navigation<>, lo cual delimita claramente dónde inicia y
     * termina esta sección de navegación.
     *
     * ➤ Esto hace que el código se lea verticalmente:
     *     inicio → recuperación → verificación → cambio de clave
     *
     * Además, ayuda a mantener el NavHost limpio y separado.
     ***************************************************************/
    navigation<LoginRecoveryVerificationRoutePattern>(
        startDestination = LoginRecoveryVerificationRoute
    ) {

        /***********************************************************
         * 🟦 Pantalla: Validación del código OTP
         ***********************************************************/
        composable<LoginRecoveryVerificationRoute> { backStackEntry ->

            /***************************************************************
             * 🔧 MULTIFUNCIONAL:
             * Selecciona el backStackEntry (padre) según si el flujo sea PHONE o EMAIL.
             * Este backStackEntry (padre) compartirá la misma instancia del ViewModel con todo el grafo del flujo.
             ***************************************************************/
            val graphScope = remember(backStackEntry) {
                // getBackStackEntry throws if the chosen route is not on the back stack, so
                // isPhone must match the route that opened this flow. Keying remember on
                // backStackEntry keeps the lookup to once per entry.
                if (isPhone) navController.getBackStackEntry(LoginRecoveryPhoneRoute::class)
                else navController.getBackStackEntry(LoginRecoveryEmailRoute::class)
            }

            /***************************************************************
             * 🧠 ARQUITECTURA:
             *
             * ViewModel principal del flujo, obtenido del backStackEntry padre.
             ***************************************************************/
            val logVM: LoginRecoveryViewModel = hiltViewModel(graphScope)

            /***************************************************************
             * 🧠 ARQUITECTURA:
             *
             * ViewModel del Timer con alcance limitado al flujo,
             * obtenido del mismo backStackEntry padre.
             ***************************************************************/
            val timerVm: VerificationTimerViewModel = hiltViewModel(graphScope)

            /***************************************************************
             * 🚀 Acción: volver al paso anterior del flujo de recuperación
             ***************************************************************/
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }

            /***************************************************************
             * 🚀 Acción: navegar a la pantalla de Validation
             ***************************************************************/
            val onNavigateToValidation: (String, String) -> Unit =
                remember(navController) {
                    { countryId, user ->

                        navController.popBackStack<LoginValidationRoute>(inclusive = true)

                        // The first pop removes any earlier Validation entry and everything above
                        // it, and does nothing if there is none. Without it, a stale Validation
                        // screen could stay under the new one. A phone username reads "<dial code>
                        // <number>" and the form takes the number; an e-mail recovery has no country.
                        navController.navigate(LoginValidationRoute(user.substringAfter(' '), countryId.ifEmpty { null })) {
                            // This clears entries above a Validation entry while keeping that
                            // entry itself, if one is on the stack.
                            popUpTo<LoginValidationRoute> {
                                inclusive = false
                            }

                            // This prevents a second Validation copy when one is already on top,
                            // for example after a repeated tap.
                            launchSingleTop = true
                        }
                    }
                }

            /***************************************************************
             * 🟩 Composable Raíz de la pantalla de Validation
             *
             * Recibe:
             *  - ViewModel principal (logVM)
             *  - Timer flow (timerVm)
             *  - Acciones de navegación (onNavigateToValidationFromRecovery)
             ***************************************************************/
            LoginRecoveryVerificationRoute(
                timerVm = timerVm,
                logVM = logVM,
                isPhone = isPhone,
                onCodeVerified = onNavigateToValidation,
                onHelpClicked = onHelpClicked,
                onNavigateBack = onBack,
            )
        }

        // The password screens are registered inside this same nested graph, so they belong to the
        // recovery subflow and can reach the same parent entry.
        loginRecoveryPasswordScreen(
            navController = navController,
            isPhone = isPhone
        )

    }
}
