/*
 * Registers a new user through the credentials service. It sends the submitted form data together
 * with the referer channels from the deep-linking service and the id from the event logger. It
 * then clears the stored affid.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import com.brilaria.deeplinking.DeepLinkingService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class CreateUserUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService,
    private val deepLinkingService: DeepLinkingService,
    private val zalviVioEventLogger: ZalviVioEventLogger,
) : UseCase<UserDataParameters, Unit>(dispatcher) {
    override suspend fun execute(parameters: UserDataParameters) {
        val firstName = parameters.firstName
        val lastName = parameters.lastName
        val email = parameters.email
        val countryId = parameters.countryId
        val phone = parameters.phone
        val password = parameters.password
        // Blank values become null: "" or "   " is sent as null, while "abc" is sent unchanged.
        val affid = parameters.affid.let { if (it.isNullOrBlank()) null else it }

        credentialsService.createUser(
            firstName = firstName,
            lastName = lastName,
            email = email,
            countryId = countryId,
            phone = phone,
            password = password,
            affid = affid,
            code = parameters.verificationCode,
            refererFirst = deepLinkingService.getChannelFirst(),
            refererLast = deepLinkingService.getChannelLast(),
            method = parameters.method,
            zalvivioId = zalviVioEventLogger.getZalviVioId(),
        ).await()
        // Reached only when createUser completes. A failed registration throws from await, so the
        // affid stays stored for a later attempt.
        deepLinkingService.removeAffid()
    }
}
