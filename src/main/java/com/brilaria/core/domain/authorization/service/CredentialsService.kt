/*
 * Lists the credential operations behind registration, login confirmation, personal data changes
 * and password changes. Every method returns an RxJava Completable, which reports only success or
 * an error and carries no value. The use cases here wait on each call with await, so an error from
 * the Completable is thrown as an exception in the calling coroutine.
 */
package com.brilaria.core.domain.authorization.service

import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.authorization.usecase.RegistrationVerificationType
import io.reactivex.Completable

interface CredentialsService {
    fun createVerificationCode(
        recipient: String,
        country: String,
        method: RegistrationVerificationType,
    ): Completable

    /**
     * CreateUserUseCase fills this from its parameters. It turns a blank affid into null, takes
     * both referer values from the deep-linking service and takes zalvivioId from the event
     * logger.
     */
    fun createUser(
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
    ): Completable

    fun validateRegistrationData(
        phoneNumber: String?,
        email: String?,
        password: String,
        country: String,
        affId: String?,
    ): Completable

    fun validatePhone(
        phoneNumber: String?,
        country: String,
    ): Completable

    fun validateEmail(email: String): Completable

    fun validateInvitationCode(code: String): Completable

    /**
     * Every parameter is nullable and password defaults to null, so a caller can validate a partly
     * filled form and leave out the password argument.
     */
    fun validatePersonalData(
        country: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        affid: String?,
        password: String? = null,
    ): Completable

    fun sendResetPasswordCode(
        deliveryMethod: DeliveryMethod,
        recipient: String,
    ): Completable

    fun sendPasswordVerificationCode(id: String): Completable

    fun completePersonalDataWithEmail(
        firstName: String,
        lastName: String,
        email: String?,
    ): Completable

    fun completePersonalDataWithPhone(
        firstName: String,
        lastName: String,
        phone: String?,
    ): Completable

    fun changePhone(
        phone: String,
        code: String,
    ): Completable

    fun changeEmail(
        email: String,
        code: String,
    ): Completable

    fun changePassword(
        oldPassword: String,
        newPassword: String,
    ): Completable

    fun createLoginVerificationCode(
        recipient: String,
        method: DeliveryMethod,
    ): Completable

    /**
     * Takes the same method and recipient as createLoginVerificationCode, plus the code the user
     * entered.
     */
    fun verifyLoginConfirmationCode(
        method: DeliveryMethod,
        recipient: String,
        code: String,
    ): Completable

    fun resetPassword(
        deliveryMethod: DeliveryMethod,
        recipient: String,
        code: String,
        password: String,
        confirmationPassword: String,
    ): Completable
}
