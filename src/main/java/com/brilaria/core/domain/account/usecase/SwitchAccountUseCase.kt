package com.brilaria.core.domain.account.usecase

import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.session.model.Session
import io.reactivex.Single
import javax.inject.Inject

/**
 * Opens a session for another account of the user; the caller installs it.
 */
class SwitchAccountUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    fun execute(accountId: String): Single<Session> = authRepository.switchAccount(accountId)
}
