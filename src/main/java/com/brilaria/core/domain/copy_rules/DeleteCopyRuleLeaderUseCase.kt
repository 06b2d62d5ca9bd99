/*
 * Deletes one copy rule by its integer id, passing the id unchanged to the repository's
 * deleteCopyRule and handing the injected IO dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class DeleteCopyRuleLeaderUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Int, Unit>(dispatcher) {
    override suspend fun execute(copyRuleId: Int) = copyRulesRepository.deleteCopyRule(copyRuleId)
}
