/*
 * Passes the request for copy-rule totals to CopyRulesRepository through the UseCase base, which
 * is given the IO dispatcher; it takes no input beyond Unit.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.copy_rules.model.CopyRulesGeneralInfo
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Totals over all copy rules of the user.
 */
class GetCopyRulesGeneralInfoUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, CopyRulesGeneralInfo>(dispatcher) {

    /**
     * Returns the repository's CopyRulesGeneralInfo as is, with no mapping or conversion here.
     */
    override suspend fun execute(parameters: Unit): CopyRulesGeneralInfo = copyRulesRepository.getCopyRulesGeneralInfo()
}
