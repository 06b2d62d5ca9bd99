/*
 * Emits whether the current user's formatted address names none of the countries in
 * BLOCKED_COUNTRIES. It recomputes the result on each user emission from ObserveUserUseCase,
 * inside execute from the base class, which is given the injected IO dispatcher.
 */
package com.brilaria.core.domain.home.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.verification.ObserveUserUseCase
import com.brilaria.core.domain.verification.transform.UserAddressFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsDoubleDepositAllowedUseCase @Inject constructor(
    private val observeUserUseCase: ObserveUserUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<Boolean>(dispatcher) {

    operator fun invoke(): Flow<Boolean> = execute {
        observeUserUseCase().map { user ->
            val address = UserAddressFormatter.address(user)
            // This is a substring match that ignores case. An address ending in "THAILAND" gives
            // false, and one naming neither country gives true.
            BLOCKED_COUNTRIES.none { address.contains(it, ignoreCase = true) }
        }
    }

    companion object {
        val BLOCKED_COUNTRIES = listOf("Malaysia", "Thailand")
    }
}
