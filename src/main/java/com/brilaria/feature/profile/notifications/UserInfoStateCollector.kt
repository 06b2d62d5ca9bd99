/*
 * Copies verification flags, phone and email from each emitted UserInfo into the view model's
 * state, leaving other fields untouched.
 */
package com.brilaria.feature.profile.notifications

import com.brilaria.core.domain.user.model.UserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoStateCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        // A null phone or email is stored as empty text, so these state fields never receive null
        // from here.
        viewModel.state = viewModel.state.copy(
            isPhoneVerified = value.phoneNumberVerified,
            userPhoneNumber = value.phone.orEmpty(),
            isEmailVerified = value.emailVerified,
            userEmail = value.email.orEmpty()
        )
    }
}
