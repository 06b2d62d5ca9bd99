/*
 * Backs an address and tax declaration form: it loads the user's saved data, keeps every field in
 * one state flow, and sends the form to a save use case. At startup two coroutines run, one
 * filling the fields and option lists from the fetch use case and one reading whether the TIN
 * field applies. Each setter copies one field into the state and then calls checkCanSubmit, so the
 * stored canSubmit flag always reflects the latest edit. saveAddress reads a snapshot of the state
 * and reports loading, success or a mapped error message back through the same flow.
 */
package com.brilaria.feature.profile.verification.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.fold
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.verification.FetchFatcaAddressUseCase
import com.brilaria.core.domain.verification.SaveFatcaAddressUseCase
import com.brilaria.core.domain.verification.ShouldShowTinNumberUseCase
import com.brilaria.core.domain.verification.model.AddressVerificationBody
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.verification.address.mapper.ErrorDisplayMapper
import com.brilaria.feature.profile.verification.address.mapper.InvestmentMapper
import com.brilaria.feature.profile.verification.address.model.InvestmentRangeData
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddressVerificationViewModel @Inject constructor(
    @LocaleQualifier
    private val locale: () -> String,
    private val saveFatcaAddressUseCase: SaveFatcaAddressUseCase,
    private val fetchFatcaAddressUseCase: FetchFatcaAddressUseCase,
    private val shouldShowTinNumberUseCase: ShouldShowTinNumberUseCase,
    private val localization: Localization,
) : ViewModel() {

    /**
     * Single source of truth for the screen; every change goes through update with copy, so
     * concurrent updates from the two startup coroutines do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(AddressVerificationState())
    val uiState: StateFlow<AddressVerificationState> = _uiState.asStateFlow()

    /**
     * The fetch and the TIN check finish in no fixed order. Both end by calling checkCanSubmit, so
     * whichever finishes last computes the flag with both results in place.
     */
    init {
        loadAddressData()
        viewModelScope.launch {
            // Only success is handled, so a failed check leaves shouldShowTinNumber at its current
            // value.
            shouldShowTinNumberUseCase(Unit).fold(
                onSuccess = { shouldShowTinNumber ->
                    _uiState.update { state ->
                        state.copy(shouldShowTinNumber = shouldShowTinNumber)
                    }
                    checkCanSubmit()
                }
            )
        }
    }

    /**
     * These four setters replace the selectable option lists. They are called only after the fetch
     * succeeds, with the raw keys taken from the loaded settings.
     */
    private fun setPlannedInvestmentMapper(data: List<String>){
        _uiState.update { state ->
            state.copy(plannedInvestmentValues = InvestmentMapper.mapList(data, localization))
        }
    }

    private fun setTotalInvestmentMapper(data: List<String>){
        _uiState.update { state ->
            state.copy(totalInvestmentValues = InvestmentMapper.mapList(data, localization))
        }
    }

    private fun setAmountInvestmentMapper(data: List<String>){
        _uiState.update { state ->
            state.copy(amountInvestmentValues = InvestmentMapper.mapList(data, localization))
        }
    }

    private fun setSourceInvestmentMapper(data: List<String>){
        _uiState.update { state ->
            state.copy(sourceInvestmentValues = InvestmentMapper.mapList(data, localization))
        }
    }

    /**
     * Only the first code and name are used. An empty picker result gives empty strings, which
     * keeps canSubmit false. The residence country has no setter and comes only from loaded data.
     */
    fun setCountryOfCitizenship(countryOfCitizenship: CountryPickerResult) {
        _uiState.update { state ->
            val countryOfCitizenshipIso = countryOfCitizenship.countryCodes.firstOrNull().orEmpty()
            val countryOfCitizenshipName = countryOfCitizenship.countryNames.firstOrNull().orEmpty()
            state.copy(
                countryOfCitizenshipName = countryOfCitizenshipName,
                countryOfCitizenshipIso = countryOfCitizenshipIso,
            )
        }
        // canSubmit is stored rather than derived, so every setter must call this after its update
        // or the flag would go stale.
        checkCanSubmit()
    }

    fun setAddress(address: String) {
        _uiState.update { state ->
            state.copy(address = address)
        }
        checkCanSubmit()
    }

    fun setCity(city: String) {
        _uiState.update { state ->
            state.copy(city = city)
        }
        checkCanSubmit()
    }

    fun setTIN(tin: String) {
        _uiState.update { state ->
            state.copy(tin = tin)
        }
        checkCanSubmit()
    }

    fun setZipCode(zipCode: String) {
        _uiState.update { state ->
            state.copy(zipCode = zipCode)
        }
        checkCanSubmit()
    }

    /**
     * Passing null clears the choice. Depending on the jurisdiction, that can turn canSubmit off.
     */
    fun setPlannedInvestment(plannedInvestment: InvestmentRangeData?) {
        _uiState.update { state ->
            state.copy(plannedInvestment = plannedInvestment)
        }
        checkCanSubmit()
    }

    fun setTotalInvestment(totalInvestment: InvestmentRangeData?) {
        _uiState.update { state ->
            state.copy(totalInvestment = totalInvestment)
        }
        checkCanSubmit()
    }

    fun setAmountInvestment(amountInvestment: InvestmentRangeData?) {
        _uiState.update { state ->
            state.copy(amountInvestment = amountInvestment)
        }
        checkCanSubmit()
    }

    fun setSourceInvestment(sourceInvestment: InvestmentRangeData?) {
        _uiState.update { state ->
            state.copy(sourceInvestment = sourceInvestment)
        }
        checkCanSubmit()
    }

    fun setDateOfBirth(dateOfBirth: Long?) {
        // A null date gives an empty string, and either one blocks submission. The raw millis are
        // kept alongside the text for the date picker.
        val formattedDateOfBirth = getDate(dateOfBirth, "dd/MM/yyyy")
        _uiState.update { state ->
            state.copy(
                formattedDateOfBirth = formattedDateOfBirth,
                dateOfBirth = dateOfBirth,
            )
        }
        checkCanSubmit()
    }

    fun setIsResident(isResident: Boolean) {
        _uiState.update { state ->
            state.copy(isResident = isResident)
        }
        checkCanSubmit()
    }

    fun setExposedPerson(exposedPerson: Boolean) {
        _uiState.update { state ->
            state.copy(exposedPerson = exposedPerson)
        }
        checkCanSubmit()
    }

    /**
     * Returns an empty string for null. Otherwise it formats the instant in UTC using the locale
     * from the injected supplier, so a picker value at UTC midnight keeps its calendar day.
     * Example: 0 with "dd/MM/yyyy" gives 01/01/1970 in a locale that uses Latin digits.
     */
    fun getDate(milliSeconds: Long?, dateFormat: String): String {
        if (milliSeconds == null) {
            return ""
        }

        val formatter = SimpleDateFormat(dateFormat, Locale(locale()))
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        // The calendar's own zone does not matter, because the formatter converts the absolute
        // millis using its UTC zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }

    fun saveAddress() {
        viewModelScope.launch {
            // The state is read once when the coroutine starts, so edits made while the request
            // runs are not sent.
            val currentState = uiState.value
            // Unanswered resident and exposed-person questions are sent as false, and unselected
            // investments as null keys. The date of birth is sent as the dd/MM/yyyy text, not as
            // millis.
            saveFatcaAddressUseCase(
                AddressVerificationBody(
                    countryOfResidence = currentState.countryOfResidenceIso,
                    countryOfCitizenship = currentState.countryOfCitizenshipIso,
                    city = currentState.city,
                    address = currentState.address,
                    zipCode = currentState.zipCode,
                    tin = currentState.tin,
                    isResident = currentState.isResident ?: false,
                    exposedPerson = currentState.exposedPerson ?: false,
                    plannedInvestmentKey = currentState.plannedInvestment?.key,
                    totalInvestmentKey = currentState.totalInvestment?.key,
                    amountInvestmentKey = currentState.amountInvestment?.key,
                    sourceInvestment = currentState.sourceInvestment?.key,
                    dateOfBirth = currentState.formattedDateOfBirth,
                )
            ).fold(
                onLoading = {
                    _uiState.update { state ->
                        state.copy(loading = true)
                    }
                },
                onSuccess = {
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            success = true,
                            error = false,
                        )
                    }
                },
                onError = { exception, errorModel ->
                    val errorMessage = ErrorDisplayMapper().displayError(errorModel)
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            error = true,
                            errorInfo = errorMessage,
                            apiException = exception,
                        )
                    }
                }
            )
        }
    }

    /**
     * The TIN is needed only when shouldShowTinNumber is true. For investments, an amount is
     * always enough, while a planned investment counts only outside BVI. Example: a BVI user with
     * only plannedInvestment set gets false, while a non-BVI user with the same selection passes
     * this term.
     */
    private fun checkCanSubmit() {
        _uiState.update { state ->
            state.copy(
                canSubmit = (state.tin.isNotBlank() || !state.shouldShowTinNumber)
                        && state.countryOfCitizenshipName.isNotBlank()
                        && state.countryOfCitizenshipIso.isNotBlank()
                        && state.countryOfResidenceIso.isNotBlank()
                        && state.countryOfResidenceName.isNotBlank()
                        && state.address.isNotBlank()
                        && state.city.isNotBlank()
                        && state.zipCode.isNotBlank()
                        && ((!state.jurisdictionIsBVI && state.plannedInvestment != null) || state.amountInvestment != null)
                        && state.formattedDateOfBirth.isNotBlank()
                        && state.dateOfBirth != null
                        && state.isResident != null
                        && state.exposedPerson != null
            )
        }
    }

    /**
     * The fetch overwrites every form field with the server values; on failure, the fields stay as
     * they are. The option lists are mapped only after this update, because they read settings
     * from the state it has just written.
     */
    private fun loadAddressData() {
        viewModelScope.launch {
            fetchFatcaAddressUseCase(Unit).fold(
                onSuccess = { address ->
                    _uiState.update { state ->
                        val countryOfCitizenshipName = address.user.fatca?.citizenship?.name.orEmpty()
                        val countryOfCitizenshipIso = address.user.fatca?.citizenship?.code.orEmpty()
                        // When the user has no fatca block, citizenship and the two yes/no answers
                        // become empty or null, so the user must fill them in before submitting.
                        val countryOfResidenceIso = address.user.country.code.orEmpty()
                        val countryOfResidenceName = address.user.country.name

                        val addressString = address.user.address.orEmpty()
                        val cityString = address.user.city.orEmpty()
                        val zipCodeString = address.user.zipCode.orEmpty()
                        val tinString = address.user.taxInfo.tin.orEmpty()

                        val isResident = address.user.fatca?.resident
                        val exposedPerson = address.user.fatca?.politician
                        val jurisdiction = address.user.jurisdiction.orEmpty()
                        // Stored so checkCanSubmit can choose the investment rule without needing
                        // the jurisdiction string again.
                        val jurisdictionIsBVI = JurisdictionCode.isBvi(jurisdiction)

                        // Planned investment is read from the user record itself, while the other
                        // three come from the fatca block.
                        val plannedInvestment = getInvestmentFromResponse(address.user.plannedInvestment)
                        val totalInvestment = getInvestmentFromResponse(address.user.fatca?.totalInvestment)
                        val amountInvestment = getInvestmentFromResponse(address.user.fatca?.amountInvestment)
                        val sourceInvestment = getInvestmentFromResponse(address.user.fatca?.sourceInvestment)

                        // The birthday text must match the yyyy-MM-dd'T'HH:mm:ssz pattern. Only
                        // its date part is kept: the time and zone are dropped, and the millis are
                        // taken at UTC midnight of that day. This makes getDate on those millis
                        // show the same day as the text built below.
                        val dateOfBirthLong = address.user.birthday?.let {
                            val dateOfBirth = LocalDate.parse(
                                it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssz")
                            )
                            dateOfBirth.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
                        }

                        // This parses the same string a second time to build the display text
                        // directly, in the same dd/MM/yyyy form that setDateOfBirth produces. A
                        // missing birthday gives an empty string.
                        val formattedDateOfBirth = address.user.birthday?.let {
                            val dateOfBirth = LocalDate.parse(
                                it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssz")
                            )
                            dateOfBirth.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                        }.orEmpty()

                        state.copy(
                            countryOfCitizenshipName = countryOfCitizenshipName,
                            countryOfCitizenshipIso = countryOfCitizenshipIso,
                            countryOfResidenceIso = countryOfResidenceIso,
                            countryOfResidenceName = countryOfResidenceName,

                            address = addressString,
                            city = cityString,
                            zipCode = zipCodeString,
                            tin = tinString,

                            plannedInvestment = plannedInvestment,
                            totalInvestment = totalInvestment,
                            amountInvestment = amountInvestment,
                            sourceInvestment = sourceInvestment,

                            formattedDateOfBirth = formattedDateOfBirth,
                            dateOfBirth = dateOfBirthLong,

                            jurisdiction = jurisdiction,

                            isResident = isResident,
                            exposedPerson = exposedPerson,

                            jurisdictionIsBVI = jurisdictionIsBVI,

                            settings = address.settings,
                        )
                    }
                    setPlannedInvestmentMapper(uiState.value.settings.plannedInvestment)
                    setTotalInvestmentMapper(uiState.value.settings.totalAnnualIncome)
                    setAmountInvestmentMapper(uiState.value.settings.amountOfFundsToBeInvested)
                    setSourceInvestmentMapper(uiState.value.settings.sourceOfFundsToBeInvested)
                    checkCanSubmit()
                }
            )
        }
    }

    /**
     * Only toggles dialog visibility; it does not affect canSubmit.
     */
    fun showCountryPicker(show: Boolean) {
        _uiState.update { state ->
            state.copy(showCountryPicker = show)
        }
    }

    fun showDatePicker(show: Boolean) {
        _uiState.update { state ->
            state.copy(showDatePicker = show)
        }
    }

    /**
     * A null response gives null, meaning no selection. Lowercasing with Locale.ENGLISH makes the
     * lookup independent of how the server cases the key and of locale rules such as the Turkish
     * dotless i.
     */
    private fun getInvestmentFromResponse(investmentResponse: String?): InvestmentRangeData? {
        return investmentResponse?.lowercase(Locale.ENGLISH)?.let { amountOfFunds ->
            InvestmentMapper.map(amountOfFunds, localization)
        }
    }
}
