/*
 * Carries out the profile verification steps against the backend: requesting email and phone
 * codes, changing phone and email, checking whether a TIN is needed, saving the FATCA address and
 * fetching a SumSub token. Most methods read a bearer token through getToken and the current
 * locale, then pass both to the user repository, the network client or the REST service. Rx
 * results are turned into suspend calls with await, so any Rx error is thrown to the caller.
 * saveFatcaAddress first maps country codes to ids from the config repository and reformats the
 * birth date before it sends the model.
 */
package com.brilaria.data.verification.repository

import com.brilaria.common.ResultObj
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.config.repository.ConfigRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.model.UserEmail
import com.brilaria.core.domain.user.model.UserTaxInfo
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.domain.verification.model.AddressVerificationBody
import com.brilaria.core.domain.verification.model.FatcaAddressModel
import com.brilaria.core.domain.verification.model.ForeignAccountTaxComplianceModel
import com.brilaria.core.domain.verification.model.address.Address
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors
import com.brilaria.core.domain.verification.model.email.EmailVerificationErrors
import com.brilaria.core.domain.verification.model.phone.PhoneVerificationErrors
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.model.verification.address.phone.PhoneVerificationErrorsResponse
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.toBearer
import com.brilaria.data.utils.extension.toVerificationErrors
import com.brilaria.remote_config.FireBaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The locale is a function rather than a string, so each request reads the locale that is current
 * at call time.
 */
class ProfileVerificationRepositoryImpl @Inject constructor(
    @LocaleQualifier private val locale: () -> String,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val apiClient: ForexNetworkClient,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    private val configRepository: ConfigRepository,
    private val restService: RestService
) : ProfileVerificationRepository {

    override suspend fun requestEmailVerificationCode(
        email: String
    ): ResultObj<Unit, EmailVerificationErrors> {
        // The repository's ResultObj is returned unchanged, so any email error mapping happens
        // there.
        return userRepository.createEmailVerificationCode(
            locale = locale(),
            token = getToken(),
            email = email
        )
    }

    /**
     * Nothing is returned here. A failed update is thrown by await rather than wrapped in a
     * ResultObj.
     */
    override suspend fun changePhone(phone: String, code: String) {
        userRepository.setUserPhone(
            token = getToken(),
            phone = phone,
            code = code
        ).await()
    }

    /**
     * Same as changePhone, but the email and code are packed into a UserEmail and the locale is
     * also sent.
     */
    override suspend fun changeEmail(email: String, code: String) {
        userRepository.setUserEmail(
            locale = locale(),
            token = getToken(),
            userEmail = UserEmail(email, code)
        ).await()
    }

    override suspend fun requestPhoneVerificationCode(
        phone: String
    ): ResultObj<Unit, PhoneVerificationErrors> {
        // This calls the network client directly, unlike the email request. The response carries a
        // success part and an error part.
        val verificationResponse = apiClient.createPhoneVerificationCode(
            locale = locale(),
            token = getToken(),
            phone = phone
        )

        val successResponse: Unit? = verificationResponse.successResult
        val errorResponse: PhoneVerificationErrorsResponse? = verificationResponse.errorResult

        val mappedErrors = errorResponse?.toVerificationErrors()

        // Only a non-null success part counts as success. Otherwise the result is an Error with a
        // bare Exception, and its errorBody stays null when the response had no error part either.
        return if (successResponse != null) {
            ResultObj.Success(successResponse)
        } else {
            ResultObj.Error(
                exception = Exception(),
                errorBody = mappedErrors
            )
        }
    }

    override suspend fun shouldShowTinNumber(): Boolean {
        // await suspends until the session arrives. A missing session, user
        // or country returns false, and the country name is matched against the remote-config list
        // ignoring case.
        val country = sessionRepository.getSessionRx().await().valueOrNull()?.user?.country?.name

        return country != null && fireBaseRemoteConfig.countriesWithTinNumberRequired.contains(
            other = country,
            ignoreCase = true
        )
    }

    override suspend fun saveFatcaAddress(
        data: AddressVerificationBody
    ): ResultObj<Address, AddressVerificationErrors> {
        // The country list is fetched on every save. Codes are then matched to the request's codes
        // ignoring case, so "de" finds "DE", and the first match wins.
        val allCountryList = configRepository
            .getCountriesDescriptions()
            .map { country ->
                // Countries without an ISO code get the "ZZ" placeholder
                val isoCode = if (country.code.isNotEmpty()) {
                    country.code
                } else {
                    "ZZ"
                }

                country.copy(code = isoCode)
            }

        // An unknown residence code throws here, before any network request is made.
        val countryResidenceId = allCountryList
            .find { element ->
                element.code.equals(
                    other = data.countryOfResidence,
                    ignoreCase = true
                )
            }
            ?.id
            ?: throw IllegalArgumentException(
                "Could not find code for the country of residence: ${data.countryOfResidence}"
            )

        val countryCitizenshipId = allCountryList
            .find { element ->
                element.code.equals(
                    other = data.countryOfCitizenship,
                    ignoreCase = true
                )
            }
            ?.id
            ?: throw IllegalArgumentException(
                "Could not find code for the country of residence: ${data.countryOfCitizenship}"
            )

        // A null TIN gives a null userTaxInfo. The birth date "05/03/1990" becomes "1990-03-05",
        // and a date in any other layout makes parse throw a DateTimeParseException.
        val fatcaAddress = FatcaAddressModel(
            houseNumber = data.address,
            city = data.city,
            foreignAccountTaxCompliance = ForeignAccountTaxComplianceModel(
                countryCitizenshipId = countryCitizenshipId,
                resident = data.isResident,
                politician = data.exposedPerson,
                anticipatedTotalAnnualInvestment = data.totalInvestmentKey,
                investmentAmount = data.amountInvestmentKey,
                percentageIncomeDerivedFromInvestments = data.sourceInvestment,
            ),
            postCode = data.zipCode,
            userTaxInfo = data.tin?.let { tinNumber ->
                UserTaxInfo(
                    taxIdentifierNumber = tinNumber
                )
            },
            countryResidenceId = countryResidenceId,
            plannedInvestment = data.plannedInvestmentKey,
            // Birthday comes as dd/MM/yyyy, the API expects ISO yyyy-MM-dd
            dateOfBirth = LocalDate
                .parse(data.dateOfBirth, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        )

        // The repository's ResultObj, holding the saved Address or the address errors, is passed
        // back as is.
        return userRepository.setFatcaAddress(
            locale = locale(),
            token = getToken(),
            addressBody = fatcaAddress
        )
    }

    /**
     * This reads traderroomToken from the stored session instead of calling getToken. A missing
     * session or token sends an empty string instead of throwing.
     */
    override suspend fun getSumSubToken(): String {
        return restService
            .getSumSubToken(
                locale = locale(),
                token = sessionRepository.getSession()?.traderroomToken?.toBearer().orEmpty()
            )
            .await()
            .token
    }

    /**
     * Every method that sends a token uses this, except shouldShowTinNumber and getSumSubToken. It
     * waits for the trader room token and formats it with toBearer.
     */
    private suspend fun getToken(): String {
        return sessionRepository
            .getTraderRoomToken()
            .await()
            .token
            .toBearer()
    }
}
