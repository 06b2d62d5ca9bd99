/*
 * For each emitted UserInfo, asks the view model's use case whether the user's country allows SMS
 * registration and stores the answer as isSmsAllowed.
 */
package com.brilaria.feature.profile.notifications

import com.brilaria.common.fold
import com.brilaria.core.domain.user.model.UserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class SmsAvailabilityCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        // A missing country is sent as an empty name; state is written only in onSuccess.
        viewModel.isCountryForSmsRegistrationAvailableUseCase(value.country?.name.orEmpty())
            .fold(
                onSuccess = { isAvailable: Boolean ->
                    viewModel.state = viewModel.state.copy(
                        isSmsAllowed = isAvailable
                    )
                }
            )
    }
}
