/*
 * Maps a chosen domain trading method to its stored form by enum name and writes it through the
 * preferences repository. The IO-qualified dispatcher goes to the UseCase base class.
 */
package com.brilaria.core.domain.preferences.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.preferences.model.TradingMethodModel
import com.brilaria.core.domain.preferences.model.TradingMethodModel.Companion.toEntity
import com.brilaria.core.domain.preferences.repository.PreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetCurrentTradingMethodUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<TradingMethodModel, Unit>(dispatcher) {
    override suspend fun execute(parameters: TradingMethodModel) {
        // toEntity uses valueOf, so a mismatched name throws here and nothing is written.
        val method = parameters.toEntity()
        preferencesRepository.setCurrentSelectedMethod(method)
    }
}
