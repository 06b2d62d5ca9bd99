/*
 * Fetches the accounts that a copy rule applies to, looked up by rule id, with the injected IO
 * dispatcher handed to the UseCase base class.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCopyRuleApplicableAccountsUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Int, List<ApplicableAccount>>(dispatcher) {
    /**
     * The rule id goes to the repository unchanged, and its list comes back as is.
     */
    override suspend fun execute(ruleId: Int): List<ApplicableAccount> {
        return leadersRepository.getCopyRuleApplicableAccounts(ruleId)
    }
}
