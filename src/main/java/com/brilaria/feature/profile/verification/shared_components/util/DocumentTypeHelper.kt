/*
 * Turns a DocumentType into the localized button labels, bottom sheet title and subtitle, and
 * add-document icon used in the verification screens. Text lookups send a fixed key per type
 * through Localization, and only the icon path uses the injected Context. Title and subtitle
 * accept a nullable type and wrap the localized string as UiText, falling back to UiText.Empty. No
 * state changes after construction, so calls can come in any order.
 */
package com.brilaria.feature.profile.verification.shared_components.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class DocumentTypeHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localization: Localization,
) {

    /**
     * UtilityBill is the only type with address-proof wording. Every other type gets the generic
     * attach label.
     */
    fun getAttachButtonString(documentType: DocumentType): String {
        return if (documentType == DocumentType.UtilityBill) {
            localization["document_verification_attach_address_proof"]
        } else {
            localization["general_document_attach"]
        }
    }

    fun getAttachMoreButtonString(documentType: DocumentType): String {
        // This checks the same two types as documentsWhereNeedMultipleFiles, but separately.
        // Adding a type to that set does not change this label unless it is added here too. Every
        // other type falls back to the single attach label, so UtilityBill still gets its
        // address-proof text.
        return if (documentType == DocumentType.DigitalId || documentType == DocumentType.NationalEID) {
            localization["document_verification_attach_both_sides_of_document"]
        } else {
            getAttachButtonString(documentType)
        }
    }

    /**
     * The same split as the attach label: UtilityBill gets the address-proof upload text, and
     * every other type gets the generic upload text.
     */
    fun getUploadButtonString(documentType: DocumentType): String {
        return if (documentType == DocumentType.UtilityBill) {
            localization["document_verification_upload_address_proof"]
        } else {
            localization["general_document_upload"]
        }
    }

    fun getIconDrawable(documentType: DocumentType): Drawable? {
        // Passport and DriversLicense have their own icons, and the seven other ID types share the
        // id card icon. Any remaining type, such as UtilityBill, lands in else and gets the
        // address-proof icon. The result is nullable because ContextCompat.getDrawable can return
        // null.
        val drawable = when (documentType) {
            DocumentType.Passport -> ContextCompat.getDrawable(context, R.drawable.ic_add_passport)
            DocumentType.DriversLicense -> ContextCompat.getDrawable(context, R.drawable.ic_add_licence)
            DocumentType.DigitalId -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            DocumentType.NationalEID -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            DocumentType.DigitalNinSlip -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            DocumentType.PrintedNinSlip -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            DocumentType.PrintedDigitalIdCard -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            DocumentType.ElectronicDigitalIdCard -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            DocumentType.VotersCard -> ContextCompat.getDrawable(context, R.drawable.ic_add_id_card)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_add_address_proof)
        }
        return drawable
    }

    fun getBottomSheetTitleUiText(documentType: DocumentType?): UiText {
        // Two cases give UiText.Empty: a null type, or a type with no title key in
        // getBottomSheetTitle. For example, UtilityBill maps to "title_proof_of_address", which is
        // looked up and wrapped as UiText.
        return documentType?.let {
            getBottomSheetTitle(it)?.let { title ->
                val titleText = localization.get(title).getAsUiText()
                titleText
            }
        } ?: UiText.Empty
    }

    fun getBottomSheetSubtitleUiText(documentType: DocumentType?): UiText =
        documentType?.let {
            // getUploadDescription always returns a key, so the subtitle is Empty only when
            // documentType is null.
            getUploadDescription(it)?.let { description ->
                localization.get(description).getAsUiText()
            }
        } ?: UiText.Empty

    /**
     * Types not listed here return null, and the caller turns that into an empty title rather than
     * a lookup.
     */
    private fun getBottomSheetTitle(type: DocumentType): String? = when (type) {
        DocumentType.Passport -> "document_verification_bottom_sheet_passport_title"
        DocumentType.DriversLicense -> "document_verification_bottom_sheet_license_id_title"
        DocumentType.DigitalId -> "document_verification_id"
        DocumentType.NationalEID -> "document_verification_bottom_sheet_national_id_title"
        DocumentType.UtilityBill -> "title_proof_of_address"
        DocumentType.DigitalNinSlip -> "document_verification_bottom_sheet_digital_nin_slip_title"
        DocumentType.PrintedNinSlip -> "document_verification_bottom_sheet_printed_digital_nin_slip_title"
        DocumentType.PrintedDigitalIdCard -> "document_verification_bottom_sheet_digital_id_card_printed_title"
        DocumentType.ElectronicDigitalIdCard -> "document_verification_bottom_sheet_digital_id_card_electronic_title"
        DocumentType.VotersCard -> "document_verification_bottom_sheet_voters_card_title"
        else -> null
    }

    /**
     * Unlisted types fall back to a generic photo description key, so every non-null type gets a
     * subtitle.
     */
    private fun getUploadDescription(documentType: DocumentType) = when (documentType) {
        DocumentType.Passport -> "document_verification_attach_pass_description"
        DocumentType.DriversLicense -> "document_verification_attach_licence_description"
        DocumentType.DigitalId -> "document_verification_attach_id_description"
        DocumentType.UtilityBill -> "document_verification_attach_address_proof_description"
        DocumentType.NationalEID -> "document_verification_attach_national_id_description"
        DocumentType.DigitalNinSlip -> "document_verification_attach_digital_nin_slip_description"
        DocumentType.PrintedNinSlip -> "document_verification_attach_printed_digital_nin_slip_description"
        DocumentType.PrintedDigitalIdCard -> "document_verification_attach_digital_id_printed_description"
        DocumentType.ElectronicDigitalIdCard -> "document_verification_attach_digital_id_electronic_description"
        DocumentType.VotersCard -> "document_verification_attach_voters_card_description"
        else -> "kyc_verification_photo_description"
    }

    companion object {
        /**
         * Holds the same two types that getAttachMoreButtonString gives the both-sides label.
         */
        val documentsWhereNeedMultipleFiles: Set<DocumentType> = setOf(DocumentType.NationalEID, DocumentType.DigitalId)
    }
}
