/*
 * Maps user tax info and language responses onto domain models. The tax identifier arrives as tin
 * and becomes taxIdentifierNumber; the remaining fields copy unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.user.model.UserTaxInfo
import com.brilaria.core.network.model.user.response.UserLanguageResponse
import com.brilaria.core.network.model.user.response.UserTaxInfoResponse

fun UserTaxInfoResponse.toModel(): UserTaxInfo = UserTaxInfo(
    taxIdentifierNumber = tin,
    country = country,
    reason = reason
)

fun UserLanguageResponse.toModel(): UserInfo.Language = UserInfo.Language(
    code = code,
    name = name,
    nativeName = nativeName
)
