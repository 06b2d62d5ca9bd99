/*
 * Maps a user info response to the domain user info, copying scalar fields and passing tax info,
 * language, country and subscriptions to their own toModel mappers.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.network.model.user.response.UserInfoResponse

/**
 * taxInfo, country and subscriptions are mapped only when present and otherwise stay null.
 * language is mapped without a null check.
 */
fun UserInfoResponse.toModel() = UserInfo(
    city = city,
    zipCode = zipCode,
    taxInfo = taxInfo?.toModel(),
    birthday = birthday,
    language = language.toModel(),
    isVerified = isVerified,
    isTwoFactorAuthEnabled = isTwoFactorAuthEnabled,
    id = id,
    email = email,
    phone = phone,
    name = name,
    phoneNumberVerified = phoneNumberVerified,
    emailVerified = emailVerified,
    lang = lang,
    address = address,
    country = country?.toModel(),
    login = login,
    firstName = firstName,
    lastName = lastName,
    isBlock = isBlock,
    hasDeposits = hasDeposits,
    hasDemoAccount = hasDemoAccount,
    hasTradingAccount = hasTradingAccount,
    hasLeaderAccount = hasLeaderAccount,
    hasFollowerAccount = hasFollowerAccount,
    subscriptions = subscriptions?.toModel(),
    jurisdiction = jurisdiction,
    isReverification = isReverification,
    isKycQuestionnaire = isKycQuestionnaire,
    isKycDocuments = isKycDocuments,
)
