/*
 * Fetches the unread message count and pairs it with its badge text, as a UseCase given the IO
 * dispatcher.
 */
package com.brilaria.core.domain.messages.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.messages.model.MessageCount
import com.brilaria.core.domain.messages.repository.MessagesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The unread message count with its badge text: none gives "", more than [MAX_DISPLAYED] gives
 * "99+".
 */
class GetUnreadMessageCountUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, MessageCount>(dispatcher) {

    /**
     * Each call asks the server; nothing is cached here.
     */
    override suspend fun execute(parameters: Unit): MessageCount {
        val count = messagesRepository.getUnreadMessageCountFromServer()
        // 0 or a negative count gives "", 5 gives "5", 99 gives "99" and 100 gives "99+".
        val displayCount = when {
            count <= 0 -> ""
            count > MAX_DISPLAYED -> "$MAX_DISPLAYED+"
            else -> count.toString()
        }
        return MessageCount(count, displayCount)
    }

    companion object {
        /**
         * The cap is 99, so the badge never shows more than two digits and a plus.
         */
        private const val MAX_DISPLAYED = 99
    }
}
