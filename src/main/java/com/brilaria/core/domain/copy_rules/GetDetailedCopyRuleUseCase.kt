/*
 * Builds the screen model for one copy rule. It fetches the detailed rule by id from the
 * repository, then maps its general fields, settings and leader into three display objects.
 * Nullable source values are replaced with fixed defaults. The equity is formatted with a currency
 * symbol obtained through GetCurrencyUseCase.
 */
package com.brilaria.core.domain.copy_rules

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleGeneralDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleLeaderDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleSettingsDisplay
import com.brilaria.core.domain.copy_rules.model.ServerName
import com.brilaria.core.domain.copy_rules.repository.CopyRulesRepository
import com.brilaria.core.util.formatCurrencyNumber

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Depends on both the repository and GetCurrencyUseCase; the IO dispatcher goes to the UseCase
 * base class.
 */
class GetDetailedCopyRuleUseCase @Inject constructor(
    private val copyRulesRepository: CopyRulesRepository,
    private val getCurrencyUseCase: GetCurrencyUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Int, DetailedCopyRuleDisplay>(dispatcher) {

    override suspend fun execute(parameters: Int): DetailedCopyRuleDisplay {
        // with makes the fetched rule the receiver, so unqualified names below read its
        // properties, such as currency and balance.
        with(copyRulesRepository.getDetailedCopyRule(parameters)) {
            val leader = leader
            val settings = settings

            // The server name is mapped only when present; a null followerServerName leaves both
            // clientType and accountType null instead of defaulting them.
            val serverName = this.followerServerName?.let { ServerName.mapToServerName(it) }
            // Nulls become neutral values: 0 or 0.0 for numbers, false for flags, and an empty
            // string or list otherwise. Ids are turned into text, so a followerAccountId of 12345
            // becomes "12345" and null becomes an empty string. Equity becomes a formatted string
            // using the symbol for the rule's currency, while balance, currency and avatar pass
            // through as they are.
            return DetailedCopyRuleDisplay(
                general = DetailedCopyRuleGeneralDisplay(
                    id = this.id ?: 0,
                    equity = formatCurrencyNumber(
                        number = this.equity,
                        symbol = getCurrencyUseCase(this.currency),
                    ),
                    balance = this.balance,
                    profit = this.profit ?: 0.0,
                    currency = this.currency,
                    openTrades = this.openTrades ?: 0,
                    paused = this.isPaused ?: false,
                    followerAccountId = this.followerAccountId?.toString() ?: "",
                    followerTrId = this.followerTrId?.toString() ?: "",
                    clientType = serverName?.clientType,
                    accountType = serverName?.accountType
                ),
                settings = DetailedCopyRuleSettingsDisplay(
                    name = settings.name ?: "",
                    investmentAmount = settings.investmentAmount ?: 0.0,
                    allowedSymbols = settings.allowedSymbols ?: emptyList(),
                    autoRescale = settings.autoRescale ?: false,
                    minTradeVolume = settings.minTradeVolume ?: 0.0,
                    maxTradeVolume = settings.maxTradeVolume ?: 0.0,
                    maxAllowedOpenVolume = settings.maxAllowedOpenVolume ?: 0.0,
                    stopLossSpread = settings.stopLossSpread ?: 0.0,
                    scale = settings.scale ?: 0.0,
                ),
                leader = DetailedCopyRuleLeaderDisplay(
                    id = leader.id ?: 0,
                    leaderTrId = leader.leaderTrId ?: 0,
                    avatar = leader.avatar,
                    name = leader.name ?: "",
                    accountNumber = leader.accountNumber?.toString() ?: ""
                )
            )
        }
    }

}
