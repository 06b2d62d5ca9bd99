/*
 * Picks which account type to show as popular: init fetches the user's country of residence, then
 * asks a use case for the popular type for that country and stores it in the view state. Both
 * requests run in viewModelScope. The state starts loading with CLASSIC_PRO as the default, and
 * any failure only clears the loading flag, so the default stays shown.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation

import com.brilaria.common.view_model.setState
import com.brilaria.common.view_model.getState
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.usecase.GetAccountCreationPopularType
import com.brilaria.core.domain.user.GetUserCountryOfResidenceUseCase
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils.toAccountCreationType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountCreationTypeViewModel @Inject constructor(
    getUserCountryOfResidenceUseCase: GetUserCountryOfResidenceUseCase,
    private val getAccountCreationPopularType: GetAccountCreationPopularType,
) : StatefulViewModel<AccountCreationTypeViewModel.AccountCreationTypeState>(AccountCreationTypeState()) {

    data class AccountCreationTypeState(
        val isLoading: Boolean = true,
        val popularAccountType: AccountCreationTypes = AccountCreationTypes.CLASSIC_PRO,
    )

    init {
        viewModelScope.launch {
            getUserCountryOfResidenceUseCase(Unit).fold(
                onError = { _, _ ->
                    setState(getState().copy(isLoading = false))
                }
            ) {
                // A null country result passes a null name on to the popular-type lookup. That
                // lookup runs in its own coroutine, so this one finishes once it is launched.
                getPopularAccountType(it?.name)
            }
        }
    }

    internal fun getPopularAccountType(countryName: String?) {
        viewModelScope.launch {
            getAccountCreationPopularType(countryName).fold(
                onError = { ex, _ ->
                    setState(getState().copy(isLoading = false))
                }
            ) {
                // The type is stored before the loading flag clears, so a state with isLoading
                // false already carries the fetched type.
                setPopularAccountCreationType(it)
                setState(getState().copy(isLoading = false))
            }
        }
    }

    /**
     * Each setState call copies the current state, so the loading flag is left as it is.
     */
    private fun setPopularAccountCreationType(type: String) {
        setState(
            getState().copy(
            popularAccountType = type.toAccountCreationType()
            )
        )
    }

}
