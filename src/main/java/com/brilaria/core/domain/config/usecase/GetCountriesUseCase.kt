/*
 * Hands country loading to ConfigRepository through the UseCase base, which receives the
 * dispatcher. It needs no input, so execute takes Unit.
 */
package com.brilaria.core.domain.config.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.config.model.country.CountryModel
import com.brilaria.core.domain.config.repository.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the list of countries from the config repository, on the IO dispatcher.
 */
class GetCountriesUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<CountryModel>>(dispatcher) {

    /**
     * No filtering or sorting is done here, so the list keeps the repository's order.
     */
    override suspend fun execute(parameters: Unit): List<CountryModel> =
        configRepository.getCountries()
}
