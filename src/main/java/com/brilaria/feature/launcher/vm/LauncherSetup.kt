package com.brilaria.feature.launcher.vm

import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.ssl_certificate.repository.SslCertificateRepository
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.designsystem.localization.LocalizationRepository
import com.brilaria.feature.launcher.passcode.ALLOWED_INCORRECT_PASSCODE_ATTEMPTS
import com.brilaria.remote_config.FireBaseRemoteConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Number of wrong passcode entries after which the user is logged out.
 */
internal const val MAX_LOGIN_ATTEMPTS = ALLOWED_INCORRECT_PASSCODE_ATTEMPTS

/**
 * Loads what the launcher needs before it may go on: the remote config, the SSL certificate that
 * comes with it and the localization. Then marks the initial config as finished.
 */
internal suspend fun launcherSetup(
    fireBaseRemoteConfig: FireBaseRemoteConfig,
    sslCertificateAuthority: SslCertificateRepository,
    fetchLocalizationUseCase: LocalizationRepository,
    viewModel: LinkingLauncherViewModel,
) {
    fireBaseRemoteConfig.waitForSetupFinished()
    sslCertificateAuthority.init()
    fetchLocalizationUseCase.fetch()
    viewModel.isInitialConfigFinished.value = true
}

/**
 * Logs in once the entered passcode matches the stored one.
 */
internal fun loginCollector(viewModel: LinkingLauncherViewModel): FlowCollector<Boolean> =
    FlowCollector { canLogin ->
        if (canLogin) {
            viewModel.login()
        }
    }

internal suspend fun loginInitial(viewModel: LinkingLauncherViewModel) {
    viewModel.loginResult.emit(DelayedResult.Loading)
}

internal suspend fun loginSuccess(viewModel: LinkingLauncherViewModel) {
    viewModel.loginResult.emit(DelayedResult.Success(Unit))
}

/**
 * Reports a failed relogin as an error login result.
 */
internal fun loginErrorHandler(viewModel: LinkingLauncherViewModel): (Exception, Nothing?) -> Unit =
    { exception, _ ->
        viewModel.viewModelScope.launch {
            viewModel.loginResult.emit(DelayedResult.Error(exception))
        }
    }

/**
 * The number shown after the wrong-passcode message: the attempts left.
 */
internal fun getAttemptsErrorText(attemptsLeft: Int): Int? = attemptsLeft
