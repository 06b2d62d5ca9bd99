/*
 * Fetches one page of a leader's reviews, with its paging metadata, from LeadersRepository. It
 * takes the leader id and the offset from Params.
 */
package com.brilaria.core.domain.reviews.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.ReviewMeta
import com.brilaria.core.domain.reviews.model.ReviewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One page of a leader's reviews, from the given offset.
 */
class GetLeaderReviewsUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Params, PaginatorResult<ReviewModel, ReviewMeta>>(dispatcher) {

    /**
     * An empty map is always passed as the third argument, so callers cannot set it through
     * Params.
     */
    override suspend fun execute(parameters: Params): PaginatorResult<ReviewModel, ReviewMeta> =
        leadersRepository.geLeaderReviews(parameters.leaderId, parameters.offset, emptyMap())
}
