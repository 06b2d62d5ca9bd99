/*
 * Wraps copy-rule creation as an injectable use case: the given CopyRule goes unchanged to the
 * repository's createCopyRule, and the injected IO dispatcher is handed to the UseCase base class.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.copy_rules.model.CopyRule
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class CreateCopyRuleUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<CopyRule, Unit>(dispatcher) {
    override suspend fun execute(parameters: CopyRule) =
        copyRulesRepository.createCopyRule(parameters)
}
