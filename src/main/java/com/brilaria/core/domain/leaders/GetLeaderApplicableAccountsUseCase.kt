/*
 * Fetches the applicable accounts for a leader, looked up by an account id, with the injected IO
 * dispatcher handed to the UseCase base class.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLeaderApplicableAccountsUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Int, List<ApplicableAccount>>(dispatcher) {
    /**
     * The account id is passed to the repository unchanged, and the repository's list is returned
     * without filtering.
     */
    override suspend fun execute(accountId: Int): List<ApplicableAccount> {
        return leadersRepository.getLeaderApplicableAccounts(accountId)
    }
}
