/*
 * Drives a six-digit code screen used both for finishing a registration and for confirming a
 * login. The starting state is built from the assisted parameters, and init starts the resend
 * timer and asks whether SMS registration is offered for the country of residence. Digits typed
 * through changeCode are checked by validateInput, which hands off to validateVerificationCode;
 * that goes to verifyUser when isLogin is set, otherwise to createUser, which on success chains
 * onLoginAndSaveData to sign in, save credentials and open the PIN screen. requestVerificationCode
 * resends the code over a channel picked from the authorization type and the SMS flag. Failures
 * surface as the state's error text and mostly clear the entered code.
 */
package com.brilaria.feature.auth.registration.verification

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.di.VersionName
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.usecase.CreateUserUseCase
import com.brilaria.core.domain.authorization.usecase.IsCountryForSmsRegistrationAvailableUseCase
import com.brilaria.core.domain.authorization.usecase.LoginAndSaveCredentialsUseCase
import com.brilaria.core.domain.authorization.usecase.LoginAndSaveParameters
import com.brilaria.core.domain.authorization.usecase.RegistrationVerificationData
import com.brilaria.core.domain.authorization.usecase.RegistrationVerificationType
import com.brilaria.core.domain.authorization.usecase.RequestRegistrationVerificationCodeUseCase
import com.brilaria.core.domain.authorization.usecase.SendLoginVerificationCodeParams
import com.brilaria.core.domain.authorization.usecase.SendLoginVerificationCodeUseCase
import com.brilaria.core.domain.authorization.usecase.UserDataParameters
import com.brilaria.core.domain.authorization.usecase.VerifyLoginConfirmationCodeParams
import com.brilaria.core.domain.authorization.usecase.VerifyLoginConfirmationCodeUseCase
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.maintenance.usecase.SetShouldShowMaintenanceUseCase
import com.brilaria.core.domain.utils.getApiExceptionText
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.model.AuthorizationType.Companion.isRegEmail
import com.brilaria.feature.auth.shared_data.model.AuthorizationType.Companion.isRegPhone
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The parameters come through the assisted Factory at creation. phoneNumber joins countryCode and
 * phone with no separator, while formattedPhone puts a space between them, so "+44" and "7700"
 * give "+447700" and "+44 7700"; phoneNumber is what verifyUser, createUser and the login call
 * send.
 */
@HiltViewModel(assistedFactory = RegistrationVerificationViewModel.Factory::class)
class RegistrationVerificationViewModel @AssistedInject constructor(
    private val requestRegistrationVerificationCodeUseCase: RequestRegistrationVerificationCodeUseCase,
    private val loginAndSaveCredentialsUseCase: LoginAndSaveCredentialsUseCase,
    private val sendLoginVerificationCodeUseCase: SendLoginVerificationCodeUseCase,
    private val verifyLoginConfirmationCodeUseCase: VerifyLoginConfirmationCodeUseCase,
    private val setShouldShowMaintenanceUseCase: SetShouldShowMaintenanceUseCase,
    private val isCountryForSmsRegistrationAvailableUseCase: IsCountryForSmsRegistrationAvailableUseCase,
    @VersionName val versionName: String,
    val liveChatHelper: LiveChatHelper,
    private val createUserUseCase: CreateUserUseCase,
    private val authRepository: AuthRepository,
    @LocaleQualifier private val locale: () -> String,
    @Assisted parameters: RegistrationVerificationParameters,
) : InteractiveStatefulViewModel<RegistrationVerificationState, RegistrationVerificationViewModel.UiAction>(
    RegistrationVerificationState(
        phone = parameters.phone,
        phoneNumber = parameters.countryCode + parameters.phone,
        email = parameters.email,
        formattedPhone = parameters.countryCode + " " + parameters.phone,
        versionName = versionName
    )
) {
    /**
     * One-off events sent through launchAction, kept apart from the state so that they are not
     * replayed as part of it.
     */
    sealed interface UiAction {
        data object NavigateToPin : UiAction
        data object CloseKeyboard : UiAction
        data object NavigateBack : UiAction
        data object CloseCompletePersonalData : UiAction
        data object StartTimer : UiAction
    }

    /**
     * Working copies of the assisted parameters. Of these, only verificationBySms is reassigned,
     * after a successful resend that passed an explicit channel.
     */
    private var countryId = parameters.countryId
    private var password = parameters.password
    private var invitationCode = parameters.invitationCode
    private var jurisdictionCode = parameters.jurisdictionCode
    private var countryCode = parameters.countryCode
    private var countryISO = parameters.countryIso
    /**
     * Picks PHONE_BY_SMS over PHONE_BY_WHATS_APP for phone registration, both when a code is
     * requested and when createUser sends the final method.
     */
    private var verificationBySms = parameters.verificationBySms
    private var isLogin = parameters.isLogin
    private var countryOfResidenceName = parameters.countryOfResidenceName


    init {
        // The timer starts as soon as the view model is created, and each successful resend starts
        // it again.
        launchAction(UiAction.StartTimer)
        viewModelScope.launch {
            // Only onSuccess is handled, so a failed lookup leaves showVerifyBySms at whatever the
            // initial state holds.
            isCountryForSmsRegistrationAvailableUseCase(countryOfResidenceName).fold(
                onSuccess = { isSmsRegistrationAvailableForCountry ->
                    setState(
                        state.copy(
                            showVerifyBySms = isSmsRegistrationAvailableForCountry
                        )
                    )
                }
            )
        }
    }

    /**
     * Rebuilds the list by replacing just the entry at fieldIndex; an index outside the list
     * matches nothing and leaves the code unchanged. For example, ["1","","","","",""] with
     * changeCode(1, "5") becomes ["1","5","","","",""]. Clearing isCodeInvalid and error lets
     * validateInput accept the code again.
     */
    fun changeCode(fieldIndex: Int, digit: String) {
        val newCode = state.code.mapIndexed { index, s -> if (index == fieldIndex) digit else s }
        setState(
            state.copy(
                code = newCode,
                isCodeInvalid = false,
                error = null
            )
        )
    }

    /**
     * Setting loading first makes validateInput refuse further submissions while this request
     * runs.
     */
    private fun validateVerificationCode(authorizationType: AuthorizationType) {
        viewModelScope.launch {
            setState(
                state.copy(
                    loading = true
                )
            )
            // isLogin comes from the parameters, so one screen instance always takes the same
            // branch.
            if (isLogin) {
                verifyUser(authorizationType)
            } else {
                createUser(authorizationType)
            }
        }
    }

    /**
     * A null verificationBySmsLocal keeps the stored channel; a non-null value is used for this
     * request and stored only if the request succeeds.
     */
    fun requestVerificationCode(
        authorizationType: AuthorizationType,
        username: String,
        country: String,
        verificationBySmsLocal: Boolean? = null,
    ) {
        viewModelScope.launch {
            if (isLogin) {
                // Login codes go by SMS for phone authorization and by email for every other type;
                // the stored SMS flag is not consulted here.
                val method =
                    if (isRegPhone(authorizationType)) DeliveryMethod.SMS else DeliveryMethod.EMAIL
                sendLoginVerificationCodeUseCase(
                    SendLoginVerificationCodeParams(
                        recipient = username,
                        method = method
                    )
                )
            } else {
                val regVerificationType: RegistrationVerificationType =
                    if (isRegPhone(authorizationType)) {
                        // An explicit verificationBySmsLocal replaces the stored choice once the
                        // code is sent, so createUser uses the latest channel.
                        val verBySms = verificationBySmsLocal ?: verificationBySms
                        if (verBySms) RegistrationVerificationType.PHONE_BY_SMS
                        else RegistrationVerificationType.PHONE_BY_WHATS_APP

                    } else {
                        RegistrationVerificationType.EMAIL
                    }
                requestRegistrationVerificationCodeUseCase(
                    RegistrationVerificationData(
                        username,
                        regVerificationType,
                        country
                    )
                )
            }.fold(
                {
                    // The first, unnamed lambda of fold sets loading and clears any earlier error;
                    // onError and onSuccess both reset loading, and onSuccess also restarts the
                    // timer.
                    setState(
                        state.copy(
                            loading = true,
                            error = null,
                        )
                    )
                },
                onError = { exception, _ ->
                    setState(
                        state.copy(
                            loading = false,
                            error = exception.getApiExceptionText(),
                        )
                    )
                },
                onSuccess = {
                    verificationBySmsLocal?.let { verificationBySms = it }
                    setState(
                        state.copy(
                            loading = false,
                        )
                    )
                    launchAction(UiAction.StartTimer)
                }
            )
        }
    }

    fun validateInput(authorizationType: AuthorizationType) {
        // The joined code must be non-blank, digits only and exactly six characters long, and no
        // request may be running or a previous code marked invalid. For example "12345" is too
        // short and "12a456" is not all digits, so neither starts verification. The isNotEmpty
        // check adds nothing beyond isNotBlank.
        if (state.code.joinToString("").isNotBlank() &&
            state.code.joinToString("").isNotEmpty() &&
            TextUtils.isDigitsOnly(state.code.joinToString("")) &&
            !state.loading &&
            !state.isCodeInvalid &&
            state.code.joinToString("").length == 6
        ) {
            // Only reached when all the checks pass, so a partially typed code never triggers a
            // request.
            validateVerificationCode(authorizationType)
        }
    }

    /**
     * Confirms a login code; the recipient is the combined phoneNumber for phone authorization and
     * the email otherwise, with the matching delivery method. Both outcomes clear the code, and
     * success closes the keyboard and navigates back.
     */
    private fun verifyUser(authorizationType: AuthorizationType) {
        val isRegPhone = isRegPhone(authorizationType)
        viewModelScope.launch {
            verifyLoginConfirmationCodeUseCase(
                VerifyLoginConfirmationCodeParams(
                    recipient = if (isRegPhone) state.phoneNumber else state.email,
                    method = if (isRegPhone) DeliveryMethod.SMS else DeliveryMethod.EMAIL,
                    code = state.code.joinToString(""),
                )
            ).fold(
                onError = { exception, _ ->
                    setState(
                        state.copy(
                            loading = false,
                            error = exception.getApiExceptionText()
                        )
                    )
                    clearCode()
                },
                onSuccess = {
                    clearCode()
                    launchAction(UiAction.CloseKeyboard)
                    launchAction(UiAction.NavigateBack)
                }
            )
        }
    }


    /**
     * Registers the user with the entered code. An empty email or phoneNumber is sent as null, so
     * only the identifier that was filled in is passed.
     */
    private fun createUser(authorizationType: AuthorizationType) {
        viewModelScope.launch {
            // The two leading nulls are positional arguments of UserDataParameters and are passed
            // as null here.
            createUserUseCase(
                UserDataParameters(
                    null,
                    null,
                    email = state.email.takeIf { it.isNotEmpty() },
                    countryId = countryId,
                    phone = state.phoneNumber.takeIf { it.isNotEmpty() },
                    password = password,
                    affid = invitationCode,
                    verificationCode = state.code.joinToString(""),
                    method = if (isRegEmail(authorizationType)) {
                        RegistrationVerificationType.EMAIL
                    } else if (verificationBySms) {
                        RegistrationVerificationType.PHONE_BY_SMS
                    } else {
                        RegistrationVerificationType.PHONE_BY_WHATS_APP
                    },
                    jurisdiction = jurisdictionCode
                )
            ).fold(
                onSuccess = {
                    onLoginAndSaveData(authorizationType)
                    launchAction(UiAction.CloseKeyboard)
                },
                onError = { exception, _ ->
                    setState(
                        state.copy(
                            loading = false,
                            error = exception.getApiExceptionText()
                        )
                    )
                    clearCode()
                }
            )
        }
    }

    /**
     * Signs the new user in and stores the credentials, holding isUserCreating true while the call
     * runs. The username is phoneNumber for phone authorization and email otherwise, and the
     * fingerprint preference is read from the repository at call time.
     */
    private fun onLoginAndSaveData(authorizationType: AuthorizationType) {
        viewModelScope.launch {
            launchAction(UiAction.CloseKeyboard)

            setState(
                state.copy(
                    isUserCreating = true
                )
            )

            loginAndSaveCredentialsUseCase(
                LoginAndSaveParameters(
                    method = authorizationType.value,
                    isRegistration = true,
                    locale = locale(),
                    username = if (isRegPhone(authorizationType))
                        state.phoneNumber
                    else
                        state.email,
                    password = password,
                    countryCode = countryCode,
                    phone = state.phone,
                    email = state.email,
                    useFingerprint = authRepository.getCanUseFingerprint(),
                    countryIso = countryISO,
                    countryId = countryId
                )
            ).fold(
                onSuccess = {
                    launchAction(UiAction.NavigateToPin)
                    setState(
                        state.copy(
                            isUserCreating = false
                        )
                    )
                    launch {
                        // Runs in a child coroutine after NavigateToPin has been sent, and its
                        // result is not examined.
                        setShouldShowMaintenanceUseCase(Unit)
                    }
                },
                onError = { exception, _ ->
                    setState(
                        state.copy(
                            loading = false,
                            error = exception.getApiExceptionText(),
                            isUserCreating = false
                        )
                    )
                },
            )
        }
    }


    /**
     * Resets to six empty fields, matching the six-character length that validateInput requires.
     * It is called after every failed verification or creation and after a successful login
     * verification.
     */
    fun clearCode() {
        setState(
            state.copy(
                code = arrayListOf("", "", "", "", "", "")
            )
        )
    }


    /**
     * Hilt uses this to pass RegistrationVerificationParameters when the view model is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            parameters: RegistrationVerificationParameters
        ): RegistrationVerificationViewModel
    }
}
