/*
 * Adapts the view model's setup to a suspending function type, so a leader and its applicable
 * accounts can be passed to a callable.
 */
package com.quararo.copy_trading.rule_edit_copy

import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.domain.leaders.model.Leader

class CopyRuleSheetSetupAction(private val viewModel: CopyRuleSheetViewModel): suspend (Leader, List<ApplicableAccount>) -> Unit {
    override suspend fun invoke(leader: Leader, accounts: List<ApplicableAccount>) {
        viewModel.setup(leader, accounts)
    }
}
