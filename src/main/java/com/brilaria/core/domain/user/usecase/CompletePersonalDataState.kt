package com.brilaria.core.domain.user.usecase

/**
 * @see [SessionRepository.getUserInfo]
 */
data class CompletePersonalDataState(val hasPhone: Boolean, val isPhoneVerified: Boolean, val isEmailVerified: Boolean)
