package com.brilaria.core.domain.account.model

/**
 * Who verifies the user's documents: the app's own upload flow or SumSub.
 */
enum class AccountVerificationProvider {
    DEFAULT,
    SUMSUB;

    val isSumSub: Boolean get() = this == SUMSUB
}
