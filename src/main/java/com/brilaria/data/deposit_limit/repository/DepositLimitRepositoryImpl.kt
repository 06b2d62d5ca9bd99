/*
 * Fetches the trader's deposit limit and deposited amount from the network client, using the
 * current locale and a bearer token from the session. It then flags whether the amount has reached
 * a percentage of the limit, with the percentage read from remote config.
 */
package com.brilaria.data.deposit_limit.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.core.domain.deposit_limit.repository.DepositLimitRepository
import com.brilaria.core.domain.session.model.TokenInfo
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.remote_config.FireBaseRemoteConfig
import kotlinx.coroutines.rx2.await

class DepositLimitRepositoryImpl(
    @LocaleQualifier private val locale: () -> String,
    private val apiClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig
) : DepositLimitRepository {

    override suspend fun getDepositLimit(): DepositLimitData {
        val response = apiClient.getDepositLimit(
            locale(),
            getToken()
        )

        val percentToVerify = fireBaseRemoteConfig.depositLimitPercentage
        // A missing limit or amount counts as 0.0. For example, percentage 0.8 and limit 1000.0
        // give a threshold of 800.0, so an amount of 800.0 or more sets the flag. With no limit
        // the threshold is 0.0, so any non-negative amount sets the flag.
        val verifyLimit = percentToVerify * (response.depositLimit ?: 0.0)

        return DepositLimitData(
            (response.depositAmount ?: 0.0) >= verifyLimit,
            response.depositLimit ?: 0.0,
            response.depositAmount ?: 0.0
        )
    }

    private suspend fun getToken(): String {
        // Awaits the session's trader-room token and formats it as a bearer value for the request.
        val token: TokenInfo.TraderRoom = sessionRepository.getTraderRoomToken().await()
        return token.token.toBearer()
    }
}
