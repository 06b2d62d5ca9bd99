/*
 * Saves NotificationSettings as email settings, then rewrites the current user's subscriptions
 * from the same list so both stores agree.
 */
package com.brilaria.core.domain.notifications.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.notifications.model.NotificationSettings
import com.brilaria.core.domain.notifications.model.toSubscriptions
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.domain.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.reactive.awaitFirst

class SetEmailNotificationSettingsUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val userRepository: UserRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<List<NotificationSettings>, Unit>(dispatcher) {

    override suspend fun execute(parameters: List<NotificationSettings>) {
        notificationsRepository.saveEmailSettings(parameters)

        // awaitFirst takes the first value user() emits; an empty publisher throws here, after the
        // settings are already saved.
        val user = userRepository.user().awaitFirst()
        // copy changes only subscriptions; other user fields stay as they were read.
        userRepository.setUser(user.copy(subscriptions = parameters.toSubscriptions()))
    }
}
