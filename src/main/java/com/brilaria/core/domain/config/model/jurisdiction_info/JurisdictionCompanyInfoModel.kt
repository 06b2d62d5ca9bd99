/*
 * Company text per jurisdiction; jurisdictionCode is null for codes that match no enum entry.
 */
package com.brilaria.core.domain.config.model.jurisdiction_info

data class JurisdictionCompanyInfoModel(
    val jurisdictionCode: JurisdictionCode?,
    val info: String,
)
