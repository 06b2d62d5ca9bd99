/*
 * Declares suspending two-factor calls; only initiateTwoFactorAuthentication and
 * checkVerificationCode return data, as InitData and SetupData, while the other two return Unit.
 */
package com.brilaria.core.domain.two_f_a.repository

import com.brilaria.core.domain.two_f_a.model.InitData
import com.brilaria.core.domain.two_f_a.model.SetupData

interface TwoFAVerificationRepository {

    suspend fun initiateTwoFactorAuthentication(action: String): InitData

    suspend fun checkTwoFactorAuthenticationCode(code: String)

    suspend fun checkVerificationCode(code: String): SetupData

    suspend fun finalizeEnableTwoFactorAuthentication(code: String)
}
