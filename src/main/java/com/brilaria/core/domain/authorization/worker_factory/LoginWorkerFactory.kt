/*
 * Supplies LoginWorker instances through AbstractWorkerFactory, with a dependency injector lambda
 * that sets the notifications repository and user properties on the worker.
 */
package com.brilaria.core.domain.authorization.worker_factory

import com.brilaria.core.domain.authorization.worker.LoginWorker
import com.brilaria.core.domain.firebase.FirebaseUserProperties
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.util.AbstractWorkerFactory
import javax.inject.Inject

class LoginWorkerFactory @Inject constructor(
    notificationsRepository: NotificationsRepository,
    firebaseUserProperties: FirebaseUserProperties
) : AbstractWorkerFactory<LoginWorker>(
    worker = LoginWorker::class.java,
    injector = {
        it.notificationsRepository = notificationsRepository
        it.firebaseUserProperties = firebaseUserProperties
    }
)
