/*
 * Adapts the KYC service to the network client: each method turns the raw token into bearer form
 * with toBearer and passes the locale through, converting between domain types and network types.
 */
package com.brilaria.data.kyc.service

import com.brilaria.core.domain.verification.model.kyc.KycDataModel
import com.brilaria.core.domain.verification.model.kyc.SaveKycData
import com.brilaria.core.domain.verification.repository.KycService
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.data.utils.extension.toModel
import com.brilaria.data.utils.extension.toRequest

/**
 * A "data layer" class which retrieves KYC data from the system's back-end.
 */
class KycServiceImpl(
    private val api: ForexNetworkClient,
) : KycService {
    override suspend fun getKycData(locale: String, token: String): KycDataModel? {
        // A null response from the client gives null to the caller, because toModel runs only
        // behind the safe call.
        return api.getKycData(locale, token.toBearer())?.toModel()
    }
    override suspend fun finaliseKyc(locale: String, token: String) {
        api.finaliseKyc(locale, token.toBearer())
    }
    override suspend fun saveKycData(locale: String, token: String, kycData: SaveKycData) {
        // The domain save data is converted with toRequest before it is sent, and nothing is
        // returned.
        api.saveKycData(locale, token.toBearer(), kycData.toRequest())
    }
}
