/*
 * Builds the fixed list of nine agreement entries, each with a localized title and a PDF URL
 * chosen for the user's jurisdiction. The jurisdiction comes from the session. Each repository
 * call returns a JSON object keyed by jurisdiction, and optAgreement reduces that object to one
 * URL. The order of the result is set by the listOf call alone.
 */
package com.brilaria.core.domain.profile.agreements.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.profile.agreements.model.AgreementModel
import com.brilaria.core.domain.profile.agreements.model.AgreementType
import com.brilaria.core.domain.profile.agreements.repository.AgreementsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class GetAgreementItemsUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val agreementsRepository: AgreementsRepository,
    private val sessionRepository: SessionRepository,
    private val localization: Localization
) : UseCase<Unit, List<AgreementModel>>(dispatcher) {
    override suspend fun execute(parameters: Unit): List<AgreementModel> {
        // A null jurisdiction from the session becomes the default key, so optAgreement always
        // receives a non-null key.
        val jurisdiction = sessionRepository.getUserJurisdiction() ?: DEFAULT_JURISDICTION

        // The nine lookups run one after another. If any repository call or JSON parse throws, the
        // whole use case fails and no partial list is returned.
        val clientAgreementUrl = optAgreement(
            json = agreementsRepository.getPdfClientAgreement(),
            jurisdiction = jurisdiction
        )
        val complaintsPolicyUrl = optAgreement(
            json = agreementsRepository.getPdfComplaintsPolicy(),
            jurisdiction = jurisdiction
        )
        val kycPolicyUrl = optAgreement(
            json = agreementsRepository.getPdfKYCPolicy(),
            jurisdiction = jurisdiction
        )
        val partnershipAgreementUrl = optAgreement(
            json = agreementsRepository.getPdfPartnership(),
            jurisdiction = jurisdiction
        )
        val noticeOfRiskUrl = optAgreement(
            json = agreementsRepository.getPdfNoticeOfRisk(),
            jurisdiction = jurisdiction
        )
        val regulationsUrl = optAgreement(
            json = agreementsRepository.getPdfRegulations(),
            jurisdiction = jurisdiction
        )
        val refundPolicyUrl = optAgreement(
            json = agreementsRepository.getPdfRefundPolicy(),
            jurisdiction = jurisdiction
        )
        val swapFreeAgreementUrl = optAgreement(
            json = agreementsRepository.getPdfSwapFreeAgreement(),
            jurisdiction = jurisdiction
        )
        val eulaUrl = optAgreement(
            json = agreementsRepository.getPdfEULA(),
            jurisdiction = jurisdiction
        )

        // An entry is kept even when its URL resolved to an empty string, so consumers must handle
        // a blank url.
        return listOf(
            AgreementModel(
                type = AgreementType.CLIENT_AGREEMENT,
                title = localization.get("agreements_client_title").asUiText,
                url = clientAgreementUrl
            ),
            AgreementModel(
                type = AgreementType.COMPLAINTS_POLICY,
                title = localization.get("agreements_complaints_policy_title").asUiText,
                url = complaintsPolicyUrl
            ),
            AgreementModel(
                type = AgreementType.KYC_POLICY,
                title = localization.get("agreements_kyc_title").asUiText,
                url = kycPolicyUrl
            ),
            AgreementModel(
                type = AgreementType.PARTNERSHIP_AGREEMENT,
                title = localization.get("agreements_partnership_title").asUiText,
                url = partnershipAgreementUrl
            ),
            AgreementModel(
                type = AgreementType.NOTICE_OF_RISK,
                title = localization.get("agreements_notice_of_risk_title").asUiText,
                url = noticeOfRiskUrl
            ),
            AgreementModel(
                type = AgreementType.REGULATIONS,
                title = localization.get("agreements_regulations_title").asUiText,
                url = regulationsUrl
            ),
            AgreementModel(
                type = AgreementType.REFUND_POLICY,
                title = localization.get("agreements_refund_policy_title").asUiText,
                url = refundPolicyUrl
            ),
            AgreementModel(
                type = AgreementType.SWAP_FREE_ACCOUNTS_AGREEMENT,
                title = localization.get("agreements_swap_free_accounts_title").asUiText,
                url = swapFreeAgreementUrl
            ),
            AgreementModel(
                type = AgreementType.EULA,
                title = localization.get("agreements_eula_title").asUiText,
                url = eulaUrl
            )
        )
    }

    // Picks the URL for the jurisdiction, falling back to the default one when it is missing
    private fun optAgreement(json: String, jurisdiction: String): String {
        // The JSONObject constructor throws JSONException when the string is not a valid JSON
        // object.
        val jsonObject = JSONObject(json)
        // optString yields an empty string for a missing key, and an explicitly empty value does
        // the same, so both fall back to the default key. Example: for {"eu":"a.pdf"} and
        // jurisdiction "uk", neither "uk" nor the default key exists, so the result is an empty
        // string. Non-string values are returned in their string form.
        val url = jsonObject.optString(jurisdiction)
            .ifEmpty { jsonObject.optString(DEFAULT_JURISDICTION) }
        return url
    }

    companion object {
        /**
         * Used both when the session has no jurisdiction and when a document lacks an entry for
         * the user's jurisdiction.
         */
        const val DEFAULT_JURISDICTION = "bvi"
    }
}
