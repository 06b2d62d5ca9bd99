/*
 * Returns the session user's country of residence from SessionRepository, or null; it takes no
 * input, and the IO dispatcher is handed to its UseCase base.
 */
package com.brilaria.core.domain.user

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.verification.model.address.Country
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The session user's country of residence, if known.
 */
class GetUserCountryOfResidenceUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, Country?>(dispatcher) {

    /**
     * The result is passed through unchanged, null included, so callers must handle an unknown
     * country.
     */
    override suspend fun execute(parameters: Unit): Country? = sessionRepository.getUserCountryOfResidence()
}
