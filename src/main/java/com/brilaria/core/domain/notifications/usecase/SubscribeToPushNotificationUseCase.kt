/*
 * Subscribes to push notifications of one event type as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.notifications.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Subscribes the user to push notifications of an event type and returns the subscription's id.
 */
class SubscribeToPushNotificationUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<NotificationEventType, Int>(dispatcher) {

    /**
     * Passes the event type unchanged and returns the repository's Int as is; any failure comes
     * from the repository call.
     */
    override suspend fun execute(parameters: NotificationEventType): Int =
        notificationsRepository.subscribeToPushNotification(parameters)
}
