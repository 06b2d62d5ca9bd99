package com.brilaria.core.domain.profile.agreements.repository

/**
 * Links to the legal documents, each a JSON object of document URLs by jurisdiction.
 */
interface AgreementsRepository {
    fun getPdfClientAgreement(): String

    fun getPdfComplaintsPolicy(): String

    fun getPdfKYCPolicy(): String

    fun getPdfPartnership(): String

    fun getPdfNoticeOfRisk(): String

    fun getPdfRefundPolicy(): String

    fun getPdfRegulations(): String

    fun getPdfSwapFreeAgreement(): String

    fun getPdfEULA(): String

}
