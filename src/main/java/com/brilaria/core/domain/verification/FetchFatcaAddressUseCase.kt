/*
 * Reads the trader room session token, then fetches the FATCA address for the current locale with
 * that token and returns it. The two calls run strictly in sequence because the second needs the
 * token. An error from either stream is thrown out of execute.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.model.UserAddress
import com.brilaria.core.domain.user.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class FetchFatcaAddressUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    @LocaleQualifier private val locale: () -> String,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository
) : UseCase<Unit, UserAddress>(dispatcher) {

    override suspend fun execute(parameters: Unit): UserAddress {
        val token = sessionRepository.getTraderRoomToken().await().token
        return userRepository.fetchFatcaAddress(locale(), token).await()
    }
}
