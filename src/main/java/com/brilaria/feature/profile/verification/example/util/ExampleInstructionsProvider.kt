/*
 * Maps each verification DocumentType to the ordered list of string keys for its instruction
 * steps. The keys are returned unresolved, so callers must turn them into text themselves, for
 * example through a lookup like the stringResource(key) call used by IdOptionItem. Each listed
 * type yields four keys except NationalEID, which yields five. Any other type gets an empty list.
 */
package com.brilaria.feature.profile.verification.example.util

import com.brilaria.core.domain.verification.model.DocumentType

/**
 * The result type is inferred as List<String>. Within each list, keys are in step order with
 * numeric suffixes starting at 1. Because the when has an else branch, it compiles without naming
 * every DocumentType.
 */
fun getInstructions(documentType: DocumentType) = when (documentType) {
    DocumentType.Passport -> listOf(
        "document_passport_instruction_1",
        "document_passport_instruction_2",
        "document_passport_instruction_3",
        "document_passport_instruction_4"
    )

    DocumentType.DriversLicense -> listOf(
        "document_drivers_license_instruction_1",
        "document_drivers_license_instruction_2",
        "document_drivers_license_instruction_3",
        "document_drivers_license_instruction_4"
    )

    // DigitalId uses the shorter "document_id" prefix. PrintedDigitalIdCard and
    // ElectronicDigitalIdCard have their own key sets below.
    DocumentType.DigitalId -> listOf(
        "document_id_instruction_1",
        "document_id_instruction_2",
        "document_id_instruction_3",
        "document_id_instruction_4"
    )

    DocumentType.UtilityBill -> listOf(
        "document_bill_instruction_1",
        "document_bill_instruction_2",
        "document_bill_instruction_3",
        "document_bill_instruction_4"
    )

    // This is the only branch with five keys, so callers must not assume a fixed count of four.
    DocumentType.NationalEID -> listOf(
        "document_national_e_id_instruction_1",
        "document_national_e_id_instruction_2",
        "document_national_e_id_instruction_3",
        "document_national_e_id_instruction_4",
        "document_national_e_id_instruction_5"
    )

    DocumentType.DigitalNinSlip -> listOf(
        "document_digital_nin_slip_instruction_1",
        "document_digital_nin_slip_instruction_2",
        "document_digital_nin_slip_instruction_3",
        "document_digital_nin_slip_instruction_4"
    )

    DocumentType.PrintedNinSlip -> listOf(
        "document_printed_nin_slip_instruction_1",
        "document_printed_nin_slip_instruction_2",
        "document_printed_nin_slip_instruction_3",
        "document_printed_nin_slip_instruction_4"
    )

    DocumentType.PrintedDigitalIdCard -> listOf(
        "document_printed_digital_id_card_instruction_1",
        "document_printed_digital_id_card_instruction_2",
        "document_printed_digital_id_card_instruction_3",
        "document_printed_digital_id_card_instruction_4"
    )

    DocumentType.ElectronicDigitalIdCard -> listOf(
        "document_electronic_digital_id_card_instruction_1",
        "document_electronic_digital_id_card_instruction_2",
        "document_electronic_digital_id_card_instruction_3",
        "document_electronic_digital_id_card_instruction_4"
    )

    // Any DocumentType not matched above falls to the else branch and returns an empty list
    // instead of failing. A newly added type with no branch here therefore silently gets no
    // instructions.
    DocumentType.VotersCard -> listOf(
        "document_voters_card_instruction_1",
        "document_voters_card_instruction_2",
        "document_voters_card_instruction_3",
        "document_voters_card_instruction_4"
    )

    else -> listOf()
}
