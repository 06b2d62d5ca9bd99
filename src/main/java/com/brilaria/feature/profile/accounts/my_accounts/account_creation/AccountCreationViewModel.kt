/*
 * Loads the options for a new account and holds the user's choices in one immutable state that is
 * replaced on every change. `init` sets loading and calls the parameters use case. It then folds
 * the result into either an error or the leverage, swap and currency values. `setPlatformType`
 * stores the platform and reloads the options for it. `createAccount` reads whatever the state
 * holds at call time, so it should follow a successful load.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation

import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.account.model.AccountCreateTypeParams
import com.brilaria.core.domain.account.model.AccountTypeParams
import com.brilaria.core.domain.account.model.ClientTypes
import com.brilaria.core.domain.account.usecase.GetCreateAccountTypeParamsUseCase
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.SwapOption
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AccountCreationViewModel @Inject constructor(
    private val getCreateAccountTypeParamsUseCase: GetCreateAccountTypeParamsUseCase
) :
	InteractiveStatefulViewModel<AccountCreationViewModel.AccountCreationState, AccountCreationViewModel.UiAction>(
		AccountCreationViewModel.AccountCreationState()
	) {

	/**
	 * `client` defaults to MT5, and `setPlatformType` passes the chosen platform here.
	 */
	fun init(type: String, client: String = ClientTypes.MT5.value) {
		viewModelScope.launch {
			state = state.copy(loading = true)

			getCreateAccountTypeParamsUseCase(
				AccountCreateTypeParams(
					type = type,
					client = client
				)
			).fold(onError = { error, _ ->
				state = state.copy(
					loading = false,
					errorMessage = error
				)
			}) { data ->
				updateLeverageData(data.children.leverage)
				// Demo accounts have no swap selection
				if (type != AccountCreationTypes.DEMO.type) {
					// For demo accounts the swap fields are left as they were, which is the empty
					// default on a first load.
					updateSwapData(data.children.swapType)
				}
				state = state.copy(
					loading = false,
					currency = data.children.currency.value
				)
			}
		}
	}

	private fun updateLeverageData(data: AccountTypeParams.Param) {
		state = state.copy(
			leverage = data.value,
			leverageChoices = data.choices
		)
	}

	/**
	 * The swap picker is shown only when there is a real choice, meaning two or more entries.
	 */
	private fun updateSwapData(data: AccountTypeParams.Param) {
		state = state.copy(
			isSwapVisible = data.choices.size > 1,
			swap = getSwapValue(data),
			swapChoices = data.choices
		)
	}

	/**
	 * With no choices this gives the swap-free option. With one choice, such as {"a" to "b"}, it
	 * gives the map value "b", not the key. Otherwise it keeps the server default.
	 */
	private fun getSwapValue(data: AccountTypeParams.Param): String {
		return when {
			data.choices.isEmpty() -> SwapOption.SWAP_FREE.value
			data.choices.size == 1 -> data.choices.values.first()
			else -> data.value
		}
	}

	fun updateLeverage(leverage: String) {
		state = state.copy(leverage = leverage)
	}

	fun updateSwapValue(swap: String) {
		state = state.copy(swap = swap)
	}

	/**
	 * An empty swap, such as one left unset on a demo account, is sent as null.
	 */
	fun createAccount(accountType: AccountCreationTypes): Job = launchAction(
		UiAction.CreateAccount(
			accountType = accountType,
			platformType = state.platformType,
			currency = state.currency,
			leverage = state.leverage,
			swap = state.swap.ifEmpty { null }
		)
	)

	/**
	 * The platform is stored before `init`, so the reload uses the new platform.
	 */
	fun setPlatformType(platformType: String, type: String) {
		state = state.copy(platformType = platformType)
		init(type, platformType)
	}

	interface UiAction {
		data class CreateAccount(
			val accountType: AccountCreationTypes,
			val platformType: String,
			val currency: String,
			val leverage: String,
			val swap: String?,
		) : UiAction
	}

	data class AccountCreationState(
		val loading: Boolean = false,
		val canNavigateBack: Boolean = false,
		val leverage: String = "",
		val isSwapVisible: Boolean = false,
		val swap: String = "",
		val currency: String = "",
		val platformType: String = ClientTypes.MT5.value,
		val swapChoices: Map<String, String> = mapOf(),
		val leverageChoices: Map<String, String> = mapOf(),
		val errorMessage: Throwable? = null
	) {
		/**
		 * A leverage of "100" shows as "1:100".
		 */
		val selectedLeverage: String
			get() = "1:$leverage"
	}
}
