/*
 * Reports a message as opened to the server, as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.messages.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.messages.repository.MessagesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Tells the server the message of the given recipient id was opened.
 */
class MarkMessageAsReadUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<String, Unit>(dispatcher) {

    /**
     * Sends the recipient id string unchanged; the result is Unit and any failure comes from the
     * repository call.
     */
    override suspend fun execute(parameters: String) = messagesRepository.sendOpenMessageToServer(parameters)
}
