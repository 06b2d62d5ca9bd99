/*
 * Reads the saved trading method from the preferences repository and turns it into the domain
 * model. The IO-qualified dispatcher is handed to the UseCase base class, which runs execute on
 * it.
 */
package com.brilaria.core.domain.preferences.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.preferences.model.TradingMethodModel
import com.brilaria.core.domain.preferences.model.TradingMethodModel.Companion.toModel
import com.brilaria.core.domain.preferences.repository.PreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentTradingMethodUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, TradingMethodModel>(dispatcher) {
    override suspend fun execute(parameters: Unit): TradingMethodModel {
        val method = preferencesRepository.getCurrentSelectedMethod()
        // A stored UNDEFINED comes back as SELF, so callers only ever get SELF or COPY.
        return method.toModel()
    }
}
