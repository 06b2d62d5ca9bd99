/*
 * Carries out credential, contact-change and registration requests by forwarding them to the REST
 * service, each tagged with the locale supplier's current value. Methods that need a logged-in
 * user read the trader-room token inside Completable.defer. The session is therefore looked up
 * only when the caller subscribes, and a missing session becomes an onError signal rather than an
 * exception at call time. Email and phone changes go through the user repository and then raise a
 * notificator event. Personal-data completion stores the returned user before completing. All
 * validation entry points share one validate endpoint and pass null for every field they do not
 * check.
 */
package com.brilaria.data.credentials.service

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.authorization.service.CredentialsService
import com.brilaria.core.domain.authorization.usecase.RegistrationVerificationType
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.model.UserEmail
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.utils.extension.toModel
import io.reactivex.Completable

class CredentialsServiceImpl(
    @LocaleQualifier private val locale: () -> String,
    private val sessionRepository: SessionRepository,
    private val api: RestService,
    private val notificator: Notificator,
    private val userRepository: UserRepository
) : CredentialsService {

    override fun changePassword(oldPassword: String, newPassword: String): Completable = Completable.defer {

        // With no session or no token the Completable fails with IllegalArgumentException on
        // subscription, and no request is sent.
        val token = sessionRepository.getSession()?.traderroomToken
            ?: throw IllegalArgumentException("No active session")

        api.changePassword(locale(), token, oldPassword, newPassword)
    }

    override fun changeEmail(email: String, code: String): Completable = Completable.defer {
        val token = sessionRepository.getSession()?.traderroomToken
            ?: throw IllegalArgumentException("No active session")
        // The notification runs only after setUserEmail emits a value. If that call errors, the
        // notification is skipped and the error reaches the subscriber.
        userRepository.setUserEmail(locale(), token, UserEmail(email = email, code = code))
            .flatMapCompletable {
                Completable.fromAction { notificator.notifyEmailValidated() }
            }
    }

    override fun changePhone(phone: String, code: String): Completable = Completable.defer {
        val token = sessionRepository.getSession()?.traderroomToken
            ?: throw IllegalArgumentException("No active session")
        // No locale is passed here, unlike the email change. The phone notification follows the
        // same success-only rule as the email notification.
        userRepository.setUserPhone(token, phone, code)
            .flatMapCompletable {
                Completable.fromAction { notificator.notifyPhoneChanged() }
            }
    }

    override fun sendPasswordVerificationCode(id: String): Completable {
        // Not deferred, so locale() is evaluated when this method is called, not when the returned
        // Completable is subscribed.
        return api.sendVerificationCode(locale(), id)
    }

    override fun sendResetPasswordCode(deliveryMethod: DeliveryMethod, recipient: String): Completable {
        return api.sendResetPasswordCode(locale(), deliveryMethod, recipient)
    }

    override fun resetPassword(
        deliveryMethod: DeliveryMethod,
        recipient: String,
        code: String,
        password: String,
        confirmationPassword: String
    ): Completable {
        return api.resetPassword(locale(), deliveryMethod, recipient, code, password, confirmationPassword)
    }

    override fun createVerificationCode(
        recipient: String,
        country: String,
        method: RegistrationVerificationType
    ): Completable {
        return api.createVerificationCode(locale(), recipient, country, method.getApiMethod())
    }

    override fun createLoginVerificationCode(recipient: String, method: DeliveryMethod): Completable =
        api.createLoginVerificationCode(locale(), recipient, method)

    override fun verifyLoginConfirmationCode(
        method: DeliveryMethod,
        recipient: String,
        code: String
    ): Completable =
        api.verifyLoginConfirmationCode(locale(), method, recipient, code)

    override fun validateRegistrationData(
        phoneNumber: String?,
        email: String?,
        password: String,
        country: String,
        affId: String?
    ): Completable {
        // Validates every registration field except the names, which are sent as null.
        return api.validate(
            locale = locale(),
            firstname = null,
            lastname = null,
            email = email,
            country = country,
            phone = phoneNumber,
            affid = affId,
            password = password
        )
    }

    override fun validateEmail(email: String): Completable {
        // Only email and locale are non-null, so only the email is submitted for checking.
        return api.validate(
            locale = locale(),
            firstname = null,
            lastname = null,
            email = email,
            country = null,
            phone = null,
            affid = null,
            password = null
        )
    }

    override fun validatePhone(phoneNumber: String?, country: String): Completable {
        // phoneNumber may itself be null, in which case only the country is submitted.
        return api.validate(
            locale = locale(),
            firstname = null,
            lastname = null,
            email = null,
            country = country,
            phone = phoneNumber,
            affid = null,
            password = null
        )
    }

    override fun validatePersonalData(
        country: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        affid: String?,
        password: String?
    ): Completable {
        // Every field is passed through as given, so a null argument leaves that field unchecked.
        return api.validate(
            locale = locale(),
            firstname = firstName,
            lastname = lastName,
            email = email,
            country = country,
            phone = phone,
            affid = affid,
            password = password
        )
    }

    override fun validateInvitationCode(code: String): Completable {
        return api.validateAffid(locale = locale(), affId = code)
    }

    override fun createUser(
        firstName: String?,
        lastName: String?,
        email: String?,
        countryId: String,
        phone: String?,
        password: String,
        affid: String?,
        code: String,
        refererFirst: String?,
        refererLast: String?,
        method: RegistrationVerificationType,
        zalvivioId: String,
    ): Completable {
        // Arguments are positional, so their order must match RestService.createUser exactly. The
        // literal null fills a slot that this method never supplies.
        return api.createUser(
            code,
            password,
            countryId,
            locale(),
            firstName,
            lastName,
            email,
            null,
            phone,
            affid,
            refererFirst,
            refererLast,
            method.getApiMethod(),
            zalvivioId
        )
    }

    override fun completePersonalDataWithEmail(
        firstName: String,
        lastName: String,
        email: String?,
    ): Completable {
        return Completable.defer {
            val token = sessionRepository.getSession()?.traderroomToken
                ?: throw IllegalArgumentException("No active session")
            api.completePersonalDataWithEmail(locale(), token, firstName, lastName, email)
                .doOnSuccess {
                    userRepository.setUser(it.toModel())
                }
                .ignoreElement()
        }
    }

    override fun completePersonalDataWithPhone(
        firstName: String,
        lastName: String,
        phone: String?,
    ): Completable {
        return Completable.defer {
            val token = sessionRepository.getSession()?.traderroomToken
                ?: throw IllegalArgumentException("No active session")
            api.completePersonalDataWithPhone(locale(), token, firstName, lastName, phone)
                .doOnSuccess {
                    userRepository.setUser(it.toModel())
                }
                .ignoreElement()
        }
    }

    /**
     * Converts a registration type into the API delivery method, for example PHONE_BY_WHATS_APP to
     * WHATSAPP. The when is an exhaustive expression, so a new enum constant will not compile
     * until it is mapped here.
     */
    private fun RegistrationVerificationType.getApiMethod() = when (this) {
        RegistrationVerificationType.PHONE_BY_SMS -> DeliveryMethod.SMS
        RegistrationVerificationType.PHONE_BY_WHATS_APP -> DeliveryMethod.WHATSAPP
        RegistrationVerificationType.EMAIL -> DeliveryMethod.EMAIL
    }
}
