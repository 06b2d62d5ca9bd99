/*
 * Error callback for adding an account to favourites: it turns the exception into an API error and
 * writes that error's message into errorText in the shared view model state.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import com.brilaria.core.domain.utils.toApiExceptionError
import kotlin.jvm.functions.Function2

class AddAccountToFavouritesErrorHandler(
    private val viewModel: SelfMyAccountsViewModel
) : Function2<Exception, Void?, Unit> {

    override fun invoke(ex: Exception, obj: Void?) {
        viewModel.state = viewModel.state.copy(
            errorText = ex.toApiExceptionError().message,
        )
    }

}
