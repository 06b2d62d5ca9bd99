/*
 * Maps each known document type to a string resource key name, and gives an empty result for types
 * that have no key.
 */
@file:JvmName("DocumentTypeKt")

package com.brilaria.core.domain.verification.model

/**
 * Because when compares with equals, an Unknown or Kyc whose string matches a singleton's gets
 * that singleton's key, and all others fall to the empty else.
 */
fun DocumentType.stringRes(): String {
	return when (this) {
		DocumentType.Passport -> "document_verification_passport"
		DocumentType.DriversLicense -> "document_verification_drivers_license"
		DocumentType.DigitalId -> "document_verification_id"
		DocumentType.NationalEID -> "document_verification_national_id"
		DocumentType.DigitalNinSlip -> "document_verification_digital_nin_slip"
		DocumentType.PrintedNinSlip -> "document_verification_printed_nin_slip"
		DocumentType.PrintedDigitalIdCard -> "document_verification_digital_id_card_printed"
		DocumentType.ElectronicDigitalIdCard -> "document_verification_digital_id_card_electronic"
		DocumentType.VotersCard -> "document_verification_voters_card"
		DocumentType.UtilityBill -> "title_proof_of_address"
		else -> ""
	}
}
