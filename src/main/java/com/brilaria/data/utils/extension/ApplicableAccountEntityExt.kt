package com.brilaria.data.utils.extension

import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.network.model.applicable_account.ApplicableAccountEntity

/**
 * isSelected is left unset; the screen decides which account is chosen.
 */
fun ApplicableAccountEntity.toModel(): ApplicableAccount = ApplicableAccount(
    serviceTypeDisplay = serviceTypeDisplay,
    accountId = accountId,
    id = id,
    currency = currency,
    accountDisplayName = name,
    leverage = leverage
)
