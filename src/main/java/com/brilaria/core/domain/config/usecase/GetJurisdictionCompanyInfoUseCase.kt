/*
 * Delegates to ConfigRepository.getJurisdictionInfo through the UseCase base, which receives the
 * IO dispatcher; execute takes Unit.
 */
package com.brilaria.core.domain.config.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoModel
import com.brilaria.core.domain.config.repository.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The company text of each jurisdiction.
 */
class GetJurisdictionCompanyInfoUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, List<JurisdictionCompanyInfoModel>>(dispatcher) {

    /**
     * The model allows a null jurisdictionCode for unknown codes, so callers must handle entries
     * without one.
     */
    override suspend fun execute(parameters: Unit): List<JurisdictionCompanyInfoModel> = configRepository.getJurisdictionInfo()
}
