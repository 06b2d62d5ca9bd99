/*
 * Asks the activity's use case for the personal-data completion state and opens either the phone
 * or the email personal-data screen on the shared nav controller.
 */
package com.brilaria.feature.copy_trading.main

import com.brilaria.common.fold
import com.brilaria.feature.auth.registration.navigation.personal_data.navigateToEmailPersonalData
import com.brilaria.feature.auth.registration.navigation.personal_data.navigateToPhonePersonalData

internal class CompletePersonalDataNavigator(
    private val activity: CopyTradingActivity,
    private val state: CopyTradingMainState,
) {

    suspend fun navigate() {
        val completePersonalDataState = activity.getCompletePersonalDataStateUseCase(Unit)
        completePersonalDataState.fold { (hasPhone, isPhoneVerified, isEmailVerified) ->
            if (hasPhone) {
                // A user with a phone goes to the phone flow, which gets the email-verified flag;
                // otherwise the email flow gets the phone-verified flag.
                state.navController.navigateToPhonePersonalData(isEmailVerified)
            } else {
                state.navController.navigateToEmailPersonalData(isPhoneVerified)
            }
        }
    }

}
