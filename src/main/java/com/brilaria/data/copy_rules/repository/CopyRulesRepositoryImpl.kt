/*
 * Turns copy-rule operations into authenticated, localized network calls and maps the responses to
 * domain models. Every public method first gets a bearer token through getToken, then reads the
 * locale from the injected provider. All but one then call ForexNetworkClient; createCopyRule
 * instead sends its request through an API taken from the factory. No state is held between calls
 * beyond the injected dependencies.
 */
package com.brilaria.data.copy_rules.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.copy_rules.model.CopyRule
import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem
import com.brilaria.core.domain.copy_rules.model.CopyRulesGeneralInfo
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRule
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.retrofit.ForexNetworkApi
import com.brilaria.core.network.toBearer
import com.brilaria.data.utils.extension.toCreateBodyEntity
import com.brilaria.data.utils.extension.toModel
import com.brilaria.data.utils.extension.toUpdateBodyEntity
import kotlinx.coroutines.rx2.await

/**
 * The locale is a function rather than a string and is invoked on every request, so a locale
 * change takes effect on the next call without rebuilding the repository.
 */
internal class CopyRulesRepositoryImpl(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val forexClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val getCurrencyUseCase: GetCurrencyUseCase,
    @LocaleQualifier private val locale: () -> String
) : CopyRulesRepository {

    override suspend fun getCopyRulesList(
        search: String,
    ): List<CopyRuleListItem> {
        val token = getToken()
        return forexClient.getCopyRulesList(
            authorization = token,
            locale = locale(),
            search = search,
        ).data.map {
            // Each list item resolves its own currency code through getCurrencyUseCase before
            // mapping, so a list of five rules makes five use-case calls.
            it.toModel(getCurrencyUseCase(it.currency))
        }
    }

    override suspend fun getCopyRulesGeneralInfo(): CopyRulesGeneralInfo {
        val token = getToken()
        return forexClient.getCopyRulesGeneralInfo(
            authorization = token,
            locale = locale(),
        ).toModel()
    }

    override suspend fun getDetailedCopyRule(copyRuleId: Int): DetailedCopyRule {
        val token = getToken()
        return forexClient.getDetailedCopyRule(
            authorization = token,
            locale = locale(),
            id = copyRuleId
        ).toModel()
    }

    override suspend fun pauseCopyRule(copyRuleId: Int) {
        val token = getToken()
        forexClient.pauseCopyRule(
            authorization = token,
            locale = locale(),
            copyRuleId = copyRuleId
        )
    }

    /**
     * The rule id is passed beside the body, so the update body converted from CopyRule need not
     * carry it.
     */
    override suspend fun updateCopyRule(copyRuleId: Int, copyRule: CopyRule) {
        val token = getToken()
        forexClient.updateCopyRule(
            authorization = token,
            locale = locale(),
            copyRuleId = copyRuleId,
            copyRule = copyRule.toUpdateBodyEntity()
        )
    }

    override suspend fun createCopyRule(rule: CopyRule) {
        // The factory is asked for an API on every create. This happens before the token is
        // fetched, so it runs even when getToken then throws.
        val forex = forexNetworkApi.get()
        val token = getToken()
        forex.createCopyRuleLeaders(token, locale(), rule.toCreateBodyEntity())
    }

    override suspend fun deleteCopyRule(copyRuleId: Int) {
        val token = getToken()
        forexClient.deleteCopyRule(
            authorization = token,
            locale = locale(),
            copyRuleId = copyRuleId
        )
    }

    /**
     * Each request first asks the session for the trader-room token and passes it through
     * toBearer. A failed Single is rethrown by await, so the request is never sent.
     */
    private suspend fun getToken(): String =
        sessionRepository.getTraderRoomToken().await().token.toBearer()
}
