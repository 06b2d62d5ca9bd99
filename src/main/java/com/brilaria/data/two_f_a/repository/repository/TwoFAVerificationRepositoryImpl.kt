/*
 * Forwards each two-factor authentication step to the network client, passing the current locale
 * and a bearer token derived from the session's trader-room token, then converts any response to
 * domain models.
 */
package com.brilaria.data.two_f_a.repository.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.two_f_a.model.InitData
import com.brilaria.core.domain.two_f_a.model.SetupData
import com.brilaria.core.domain.two_f_a.repository.TwoFAVerificationRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.data.two_f_a.repository.mapper.InitiateTwoFAMapper
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * The locale is injected as a function, so it is read again on every request instead of being
 * fixed at construction.
 */
class TwoFAVerificationRepositoryImpl @Inject constructor(
    @LocaleQualifier private val locale: () -> String,
    private val apiClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val initiateTwoFAMapper: InitiateTwoFAMapper,
) : TwoFAVerificationRepository {

    /**
     * The action string is passed through unchanged, and the mapper converts the response into
     * InitData.
     */
    override suspend fun initiateTwoFactorAuthentication(action: String): InitData =
        initiateTwoFAMapper.initDataToModel(
            apiClient.initiateTwoFactorAuthentication(
                locale(),
                getToken(),
                action,
            )
        )

    /**
     * Only secret and url from the response are kept in the returned SetupData.
     */
    override suspend fun checkVerificationCode(code: String): SetupData =
        apiClient.checkTwoFactorAuthenticationVerificationCode(locale(), getToken(), code)
            .let { SetupData(it.secret, it.url) }

    override suspend fun finalizeEnableTwoFactorAuthentication(code: String) {
        apiClient.finalizeEnableTwoFactorAuthentication(locale(), getToken(), code)
    }

    /**
     * The client's return value is discarded, so callers learn only whether the call completed or
     * threw.
     */
    override suspend fun checkTwoFactorAuthenticationCode(code: String) {
        apiClient.checkTwoFactorAuthenticationCode(locale(), getToken(), code)
    }

    /**
     * Each request awaits the trader-room token again.
     */
    private suspend fun getToken() = sessionRepository.getTraderRoomToken().await().token.toBearer()
}
