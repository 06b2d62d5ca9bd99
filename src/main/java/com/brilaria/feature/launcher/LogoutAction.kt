/*
 * Wraps the view model's logout as a reusable no-argument callback.
 */
package com.brilaria.feature.launcher

import com.brilaria.feature.launcher.vm.LinkingLauncherViewModel

class LogoutAction(private val viewModel: LinkingLauncherViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logout()
    }
}
