/*
 * Fetches one page of a leader's other accounts for a subset, as a UseCase given the IO
 * dispatcher; the result carries the items with paging meta.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One page of a leader's other accounts of a subset (such as active or archived).
 */
class GetOtherAccountsUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<GetOtherAccountsUseCase.Params, PaginatorResult<LeaderOtherAccount, Meta>>(dispatcher) {

    /**
     * Params lists offset before subset but the repository takes leaderId, subset, offset; the
     * named properties keep the two from being swapped.
     */
    override suspend fun execute(parameters: Params): PaginatorResult<LeaderOtherAccount, Meta> =
        leadersRepository.getOtherAccounts(parameters.leaderId, parameters.subset, parameters.offset)

    /**
     * offset is where the page starts; subset is passed through as text untouched.
     */
    data class Params(
        val leaderId: Int,
        val offset: Int,
        val subset: String,
    )
}
