/*
 * Pauses a single copy rule: the integer id is forwarded unchanged to the repository's
 * pauseCopyRule, and the injected IO dispatcher is handed to the UseCase base class.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class PauseCopyRuleUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Int, Unit>(dispatcher) {
    override suspend fun execute(copyRuleId: Int) = copyRulesRepository.pauseCopyRule(copyRuleId)
}
