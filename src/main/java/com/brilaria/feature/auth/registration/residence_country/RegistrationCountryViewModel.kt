/*
 * Drives the state of the residence-country registration screen as one immutable snapshot that
 * each step changes through update and copy. Init marks the screen loading, starts the country
 * chain from device location and, separately, fetches the privacy policy link. The chain runs in a
 * fixed order: the country, the jurisdiction company info list, the jurisdiction code, then the
 * terms link. Each step is launched only from the previous step's success and stored in
 * countryJob, so a new country selection cancels whichever step is then in flight.
 */
package com.brilaria.feature.auth.registration.residence_country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.di.VersionName
import com.brilaria.core.domain.authorization.usecase.GetJurisdictionCodeUseCase
import com.brilaria.core.domain.authorization.usecase.GetPrivacyPolicyUrlUseCase
import com.brilaria.core.domain.authorization.usecase.GetTermsAndConditionsUrlUseCase
import com.brilaria.core.domain.authorization.usecase.JurisdictionParams
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.config.usecase.GetJurisdictionCompanyInfoUseCase
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase
import com.brilaria.core.domain.country.usecase.Params

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RegistrationCountryViewModel @Inject constructor(
    @LocaleQualifier private val locale: () -> String,
    private val getDetectedOrDefaultCountryUseCase: GetDetectedOrDefaultCountryUseCase,
    private val getJurisdictionCompanyInfoUseCase: GetJurisdictionCompanyInfoUseCase,
    private val getJurisdictionCodeUseCase: GetJurisdictionCodeUseCase,
    private val authorizationAnalyticsInteractor: AuthorizationAnalyticsInteractor,
    private val getPrivacyPolicyUrlUseCase: GetPrivacyPolicyUrlUseCase,
    private val getTermsAndConditionsUrlUseCase: GetTermsAndConditionsUrlUseCase,
    @VersionName val versionName: String,
) : ViewModel() {
    /**
     * Writable backing state; the UI observes only the read-only uiState view below.
     */
    private val _uiState = MutableStateFlow(RegistrationCountryState())
    val uiState = _uiState.asStateFlow()

    // The step of the country chain that is running now, cancelled when a new chain starts.
    private var countryJob: Job? = null

    init {
        _uiState.update {
            it.copy(
                versionName = versionName,
                isLoading = true,
            )
        }

        // A null id asks for the device-location country, and only that path records
        // initialRegionCode.
        setCountry(countryId = null)

        // Not stored in countryJob, so later country selections never cancel it; on failure it is
        // only logged and privacyPolicyUrl keeps its default.
        viewModelScope.launch {
            getPrivacyPolicyUrlUseCase(Unit).fold(
                onError = { throwable, _ ->
                    Timber.w(throwable, "Failed to fetch privacy policy link")
                },
                onSuccess = { data ->
                    _uiState.update { it.copy(privacyPolicyUrl = data) }
                },
            )
        }
    }

    /**
     * A null id re-runs device-location detection; otherwise the Int is passed on as text, so 42
     * becomes "42" for the country-data lookup.
     */
    fun onCountryClick(countryId: Int?) {
        if (countryId == null) {
            setCountry(countryId = null)
        } else {
            setCountry(countryId.toString())
        }
    }

    /**
     * Only reports the event to analytics and leaves the screen state unchanged.
     */
    fun onRegisterSelectedResidence() {
        authorizationAnalyticsInteractor.onRegisterSelectedResidence()
    }

    /**
     * Sets the sheet flag to the given value; nothing else in the state changes.
     */
    fun showCountryPickerBottomSheet(show: Boolean) {
        _uiState.update {
            it.copy(
                showCountryPickerBottomSheet = show,
            )
        }
    }

    private fun setCountry(countryId: String?) {
        // Cancels the step now in flight, so a slower earlier selection cannot write its country
        // or jurisdiction over the new one.
        countryJob?.cancel()
        countryJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // isLoading goes back to false only when the jurisdiction-code step succeeds, so it
            // stays true if this or any later step before that fails.
            getDetectedOrDefaultCountryUseCase(
                if (countryId == null) {
                    Params.WithDeviceLocation
                } else {
                    Params.WithCountryData(
                        countryId,
                        false,
                    )
                },
            ).fold(
                onSuccess = { country ->
                    if (countryId == null) {
                        // The region code comes only from the detected country, so a manual pick
                        // keeps the region first detected.
                        _uiState.update {
                            it.copy(
                                initialRegionCode = country.iso,
                            )
                        }
                    }
                    _uiState.update {
                        it.copy(
                            selectedCountry = country,
                        )
                    }
                    getJurisdictionCompanyInfo()
                },
            )
        }
    }

    /**
     * Replaces countryJob with this step, keeping cancellation pointed at the current link of the
     * chain.
     */
    private fun getJurisdictionCompanyInfo() {
        countryJob = viewModelScope.launch {
            getJurisdictionCompanyInfoUseCase(Unit).fold(
                onError = { throwable, _ ->
                    Timber.w(throwable, "Could not fetch jurisdiction info from remote config")
                },
                onSuccess = { data ->
                    _uiState.update { it.copy(jurisdictions = data) }
                    getCurrentJurisdictionCode()
                },
            )
        }
    }

    private fun getCurrentJurisdictionCode() {
        countryJob = viewModelScope.launch {
            // Reads selectedCountry back from state, so it relies on setCountry having stored the
            // country first.
            getJurisdictionCodeUseCase(
                JurisdictionParams(locale(), _uiState.value.selectedCountry.countryId, null),
            ).fold(
                onError = { throwable, _ ->
                    Timber.w(throwable, "Could not fetch jurisdiction code")
                },
                onSuccess = { data ->
                    _uiState.update {
                        // The info text is looked up in the jurisdictions list saved by the
                        // previous step, so that step must finish before this one.
                        it.copy(
                            isLoading = false,
                            currentJurisdictionCode = JurisdictionCode.getJurisdictionCode(data),
                            currentJurisdictionInfo = getCurrentJurisdictionInfo(
                                JurisdictionCode.getJurisdictionCode(data),
                            ),
                        )
                    }
                    getTermsAndConditions()
                },
            )
        }
    }

    private fun getTermsAndConditions() {
        countryJob = viewModelScope.launch {
            // Reads the code written by the previous step; a null or other code gives false.
            val isBvi = _uiState.value.currentJurisdictionCode == JurisdictionCode.BVI
            // Uses the JVM default locale here, not the injected locale function used for the
            // jurisdiction request.
            val language = Locale.getDefault().language

            getTermsAndConditionsUrlUseCase(
                GetTermsAndConditionsUrlUseCase.TermsAndConditionsParams(isBvi, language),
            ).fold(
                onError = { throwable, _ ->
                    Timber.w(throwable, "Failed to fetch terms and conditions link")
                },
                onSuccess = { data ->
                    _uiState.update { it.copy(termsAndConditionsUrl = data) }
                },
            )
        }
    }

    /**
     * Returns the info of the first jurisdiction whose code equals the given one, or null when
     * none matches.
     */
    private fun getCurrentJurisdictionInfo(code: JurisdictionCode?): String? {
        return _uiState.value.jurisdictions.firstOrNull {
            it.jurisdictionCode == code
        }?.info
    }
}
