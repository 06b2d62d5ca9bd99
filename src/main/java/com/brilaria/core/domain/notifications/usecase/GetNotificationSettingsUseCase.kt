/*
 * Reads the user's notification settings as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.notifications.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.notifications.model.NotificationSettingsResult
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The user's notification settings.
 */
class GetNotificationSettingsUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, NotificationSettingsResult>(dispatcher) {

    /**
     * Returns the repository's result as it is: the settings list with the canPush flag.
     */
    override suspend fun execute(parameters: Unit): NotificationSettingsResult = notificationsRepository.getNotifications()
}
