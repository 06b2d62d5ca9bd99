/*
 * Pairs a SessionStatus with a Session that may be null.
 */
package com.brilaria.core.domain.session.model

data class SessionInfo(
    val sessionStatus: SessionStatus,
    val session: Session?,
)
