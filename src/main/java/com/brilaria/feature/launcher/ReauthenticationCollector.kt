/*
 * Routes each emitted reauthentication protection type either to the passcode screen or to logout.
 */
package com.brilaria.feature.launcher

import androidx.navigation.NavHostController
import com.brilaria.feature.launcher.navigation.navigateToPasscode
import com.brilaria.feature.launcher.vm.model.ReauthenticationProtectionType
import kotlinx.coroutines.flow.FlowCollector

class ReauthenticationCollector(
    private val navController: NavHostController,
    private val activity: LinkingLauncherActivity,
) : FlowCollector<ReauthenticationProtectionType> {
    override suspend fun emit(value: ReauthenticationProtectionType) {
        when (value) {
            is ReauthenticationProtectionType.PASSCODE -> {
                // Passes along the withBiometrics flag carried by the PASSCODE case.
                navController.navigateToPasscode(value.withBiometrics)
            }
            is ReauthenticationProtectionType.NONE -> activity.viewModel.logout()
        }
    }
}
