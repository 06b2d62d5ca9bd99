/*
 * Lists the channels a registration can be verified by: SMS, WhatsApp or email.
 */
package com.brilaria.core.domain.authorization.usecase

enum class RegistrationVerificationType {
    PHONE_BY_SMS,
    PHONE_BY_WHATS_APP,
    EMAIL
}
