/*
 * Implements AgreementsRepository by returning each document's value from FireBaseRemoteConfig on
 * every call. Nothing is cached or parsed here, so callers always get what the config object
 * reports at that moment.
 */
package com.brilaria.data.agreements.repository

import com.brilaria.core.domain.profile.agreements.repository.AgreementsRepository
import com.brilaria.remote_config.FireBaseRemoteConfig

/**
 * Each getter returns the remote config JSON of one document: URLs keyed by jurisdiction.
 */
class AgreementsRepositoryImpl(
    private val fireBaseRemoteConfig: FireBaseRemoteConfig
) : AgreementsRepository {

    /**
     * All nine getters follow this pattern; reading the jurisdiction keys out of the JSON is left
     * to callers.
     */
    override fun getPdfClientAgreement(): String = fireBaseRemoteConfig.pdfClientAgreement

    override fun getPdfComplaintsPolicy(): String = fireBaseRemoteConfig.pdfComplaintsPolicy

    override fun getPdfKYCPolicy(): String = fireBaseRemoteConfig.pdfKYCPolicy

    override fun getPdfPartnership(): String = fireBaseRemoteConfig.pdfPartnership

    override fun getPdfNoticeOfRisk(): String = fireBaseRemoteConfig.pdfNoticeOfRisk

    override fun getPdfRegulations(): String = fireBaseRemoteConfig.pdfRegulations

    override fun getPdfRefundPolicy(): String = fireBaseRemoteConfig.pdfRefundPolicy

    override fun getPdfSwapFreeAgreement(): String = fireBaseRemoteConfig.pdfSwapFreeAgreement

    override fun getPdfEULA(): String = fireBaseRemoteConfig.pdfEULA
}
