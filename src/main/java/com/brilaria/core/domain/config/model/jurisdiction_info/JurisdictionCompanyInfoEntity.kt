package com.brilaria.core.domain.config.model.jurisdiction_info

/**
 * One entry of the remote config's jurisdiction map: its code and the company text.
 */
data class JurisdictionCompanyInfoEntity(
    val code: String,
    val info: String,
)

fun JurisdictionCompanyInfoEntity.toJurisdictionCompanyInfoModel() = JurisdictionCompanyInfoModel(
    jurisdictionCode = JurisdictionCode.getJurisdictionCode(code),
    info = info,
)
