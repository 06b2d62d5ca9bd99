package com.brilaria.core.domain.session.model

/**
 * Whether a user session is running; [Active.isRenewal] tells a renewed session from a new one.
 */
sealed interface SessionStatus {
    data class Active(val isRenewal: Boolean) : SessionStatus
    data object Inactive : SessionStatus
}
