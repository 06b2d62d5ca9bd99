/*
 * Drives the privacy and security settings screen with a PrivacySecurityState and a stream of
 * one-shot actions. Construction starts the two-factor lookup, and its success clears loading.
 * Passcode and biometric data load only when getPasscodeData is called. The toggle handlers save
 * the fingerprint preference through AuthRepository and copy it into state, and a blocked
 * biometric request opens a dialog that hideSecurityDialog closes.
 */
package com.brilaria.feature.profile.privacy_security

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.getState
import com.brilaria.common.view_model.setState
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.usecase.GetPasscodeUseCase
import com.brilaria.core.domain.two_f_a.usecase.IsTwoFactorAuthenticationEnabledUseCase
import com.brilaria.core.domain.utils.extension.canUseBiometrics
import com.brilaria.core.util.Versions
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrivacySecurityViewModel @Inject constructor(
    private val biometricManager: BiometricManager,
    private val authRepository: AuthRepository,
    private val packageManager: PackageManager,
    private val getPasscodeUseCase: GetPasscodeUseCase,
    private val isTwoFactorAuthenticationEnabledUseCase: IsTwoFactorAuthenticationEnabledUseCase,
) : InteractiveStatefulViewModel<PrivacySecurityState, PrivacySecurityViewModel.UiAction>(
    PrivacySecurityState(),
) {
    /**
     * One-time events sent through emitAction instead of being kept in state.
     */
    sealed interface UiAction {
        data object ShowTwoFASuccess : UiAction
    }

    init {
        getTwoFactorAuthData()
    }

    /**
     * On success, a non-blank passcode marks it enabled, and the fingerprint flag and biometric
     * visibility are refreshed in the same state update.
     */
    fun getPasscodeData() {
        viewModelScope.launch {
            getPasscodeUseCase.invoke(Unit).fold(
                onSuccess = {
                    setState(
                        getState().copy(
                            isBiometricsChecked = authRepository.isFingerprintEnabled(),
                            showBiometrics = canShowBiometricOption(),
                            isPasscodeEnabled = it.isNotBlank(),
                        ),
                    )
                },
            )
        }
    }

    /**
     * Only on success does this set the 2FA flag and clear loading, so loading stays true until a
     * lookup succeeds.
     */
    private fun getTwoFactorAuthData() {
        viewModelScope.launch {
            isTwoFactorAuthenticationEnabledUseCase.invoke(Unit).fold(
                onSuccess = {
                    setState(
                        getState().copy(
                            isTwoFAChecked = it,
                            loading = false,
                        ),
                    )
                },
            )
        }
    }

    /**
     * Enabling needs canUseBiometrics; otherwise the switch is forced off and the dialog opens,
     * with nothing saved. Disabling always saves false.
     */
    fun setupFingerprintOption(isChecked: Boolean) {
        if (isChecked) {
            if (biometricManager.canUseBiometrics()) {
                setUseFingerprint(true)
            } else {
                setState(
                    getState().copy(
                        isBiometricsChecked = false,
                        showSecurityDialog = true,
                    ),
                )
            }
        } else {
            setUseFingerprint(false)
        }
    }

    /**
     * Saves first, then copies the value into state so the switch matches the stored preference.
     */
    private fun setUseFingerprint(useFingerprint: Boolean) {
        authRepository.setUseFingerprint(useFingerprint)
        setState(getState().copy(isBiometricsChecked = useFingerprint))
    }

    fun hideSecurityDialog() {
        setState(getState().copy(showSecurityDialog = false))
    }

    /**
     * True only on API level M or higher on a device that reports the fingerprint feature.
     */
    private fun canShowBiometricOption(): Boolean {
        return if (Versions.sdkAtLeast(Build.VERSION_CODES.M)) {
            packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        } else {
            false
        }
    }

    /**
     * getTwoFactorAuthData launches its own coroutine, so the success action is sent without
     * waiting for the refreshed flag.
     */
    fun twoFASuccess() {
        viewModelScope.launch {
            getTwoFactorAuthData()
            emitAction(UiAction.ShowTwoFASuccess)
        }
    }

    /**
     * Changes only the shown switch and saves nothing.
     */
    fun setTwoFAChecked(checked: Boolean) {
        setState(
            getState().copy(
                isTwoFAChecked = checked,
            ),
        )
    }
}
