/*
 * Loads one page of the user's messages and wraps it with paging meta, as a UseCase given the IO
 * dispatcher.
 */
package com.brilaria.core.domain.messages.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.messages.model.Message
import com.brilaria.core.domain.messages.repository.MessagesRepository
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One page of the user's messages; more can be loaded while [Params.page] is below the page count.
 */
class GetMessagesUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<GetMessagesUseCase.Params, PaginatorResult<Message, Meta>>(dispatcher) {

    /**
     * The fetched page's list becomes the result's items as it is.
     */
    override suspend fun execute(parameters: Params): PaginatorResult<Message, Meta> {
        val messages = messagesRepository.getMessages(parameters.page, parameters.filterByOpened)
        // The totals are read after the fetch. canLoadMore is page below totalPageCount: page 2 of
        // 3 gives true, page 3 of 3 gives false.
        return PaginatorResult(
            items = messages,
            meta = Meta(
                totalCount = messagesRepository.totalMessageCount,
                canLoadMore = parameters.page < messagesRepository.totalPageCount
            )
        )
    }

    /**
     * filterByOpened is passed straight to the repository.
     */
    data class Params(
        val page: Int,
        val filterByOpened: Boolean
    )
}
