/*
 * Saves changes to an existing copy rule by passing its id and the whole rule to the repository's
 * updateCopyRule.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.copy_rules.model.CopyRule
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class UpdateCopyRuleUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<CopyRule, Unit>(dispatcher) {
    /**
     * requireNotNull throws IllegalArgumentException for a rule with no id, so the repository is
     * not called for it.
     */
    override suspend fun execute(parameters: CopyRule) =
        copyRulesRepository.updateCopyRule(requireNotNull(parameters.id), parameters)
}
