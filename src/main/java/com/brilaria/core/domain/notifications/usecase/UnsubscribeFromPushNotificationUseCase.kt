/*
 * Passes an Int straight to NotificationsRepository to unsubscribe from a push notification, with
 * no check or conversion of the value.
 */
package com.brilaria.core.domain.notifications.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UnsubscribeFromPushNotificationUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Int, Unit>(dispatcher) {

    override suspend fun execute(parameters: Int) {
        // Any exception from this call leaves execute unhandled.
        notificationsRepository.unsubscribeFromPushNotification(parameters)
    }
}
