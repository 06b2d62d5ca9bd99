/*
 * Maps optional FATCA response data to domain FatcaInfo.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.verification.model.address.FatcaInfo
import com.brilaria.core.network.rest.model.ForeignAccountTaxComplianceResponseData

fun ForeignAccountTaxComplianceResponseData?.toFatcaInfo(): FatcaInfo? {
    // A null receiver yields null instead of an empty FatcaInfo. Citizenship is converted only
    // when present, and the other answers are copied as they are.
    return this?.let { data ->
        FatcaInfo(
            citizenship = data.citizenship?.toModel(),
            resident = data.resident,
            politician = data.politician,
            totalInvestment = data.totalInvestment,
            amountInvestment = data.amountInvestment,
            sourceInvestment = data.sourceInvestment
        )
    }
}
