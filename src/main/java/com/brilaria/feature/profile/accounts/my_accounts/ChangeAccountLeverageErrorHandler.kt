/*
 * Error callback for a leverage change: only one API error text opens the dialog, and any other
 * failure passes without a visible effect.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import com.brilaria.core.domain.utils.getApiExceptionText
import kotlin.jvm.functions.Function2

class ChangeAccountLeverageErrorHandler(
    private val viewModel: SelfMyAccountsViewModel
) : Function2<Exception, Void?, Unit> {

    override fun invoke(ex: Exception, obj: Void?) {
        // This is an exact string match, so any other text leaves state as it was.
        if (ex.getApiExceptionText() == "has_open_orders") {
            viewModel.showUnableToChangeLeverageDialog(true)
        }
    }
}
