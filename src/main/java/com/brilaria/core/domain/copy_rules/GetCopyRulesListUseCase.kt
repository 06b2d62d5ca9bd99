/*
 * Loads the copy rules from the repository and returns only those not marked deleted, keeping the
 * repository's order.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetCopyRulesListUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, List<CopyRuleListItem>>(dispatcher) {
    /**
     * The use case needs no input, so its parameter is Unit; filterNot keeps an item only when
     * isDeleted is false.
     */
    override suspend fun execute(parameters: Unit) =
        copyRulesRepository.getCopyRulesList("").filterNot {
            it.isDeleted
        }
}
