package com.brilaria.core.domain.account.usecase

import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import javax.inject.Inject

/**
 * Resolves the currency for the given currency code through the session repository, using the
 * provided server type or, if none is given, the server type of the active account.
 */
class GetCurrencyUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val sessionRepository: SessionRepository
) {

    operator fun invoke(currencyCode: String?, serverType: String? = null): String {
        // A given serverType is used as is, even if blank. With no active account, the lookup gets
        // an empty server type.
        val type = serverType ?: accountsRepository.getActiveAccount()?.serverType.orEmpty()
        return sessionRepository.getCurrency(currencyCode, type)
    }
}
