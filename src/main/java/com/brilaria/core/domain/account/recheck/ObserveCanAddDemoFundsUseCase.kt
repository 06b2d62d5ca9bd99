/*
 * Emits whether the balance is still at least 100 below a one-million ceiling, re-evaluated on
 * every balance update from the equity use case.
 */
package com.brilaria.core.domain.account.recheck

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.balance.usecase.ObserveAccountBalanceEquityUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class ObserveCanAddDemoFundsUseCase @Inject constructor(
    private val observeAccountBalanceEquityUseCase: ObserveAccountBalanceEquityUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<Boolean>(dispatcher) {
    companion object {
        /**
         * Ceiling the current balance is measured against; true needs at least 100 of headroom
         * below it.
         */
        private const val DEMO_FUNDS_MAX_VALUE = 1_000_000.0
    }

    operator fun invoke(): Flow<Boolean> = execute {
        // A missing or failed balance result counts as 0.0, which leaves the full headroom and so
        // gives true.
        observeAccountBalanceEquityUseCase()
            .map { result -> result.valueOrNull()?.balance ?: 0.0 }
            .transformLatest { currentBalance ->
                val missingToMax = (DEMO_FUNDS_MAX_VALUE - currentBalance).toInt()

                // toInt truncates the headroom: a balance of 999,900.5 leaves 99.5, which becomes
                // 99 and gives false, while 999,900 leaves exactly 100 and gives true.
                emit(missingToMax >= 100)
            }
    }
}
