/*
 * Lists the verification step kinds and maps each one to a localized title.
 */
package com.brilaria.feature.profile.verification.status.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

enum class VerificationStepType {
    EMAIL,
    PHONE,
    RESIDENCE,
    ADDRESS,
    ID;

    /**
     * Callable only from a composable, because each title is looked up by key through the
     * composable stringResource.
     */
    @Composable
    fun getTitle(): String {
        return when (this) {
            EMAIL ->
                stringResource("verification_status_verify_email")
            PHONE ->
                stringResource("verification_status_verify_phone")
            // RESIDENCE takes the add-address text, while ADDRESS takes the address-proof upload
            // text.
            RESIDENCE ->
                stringResource("verification_status_add_address")
            ADDRESS ->
                stringResource("verification_status_upload_address_proof")
            ID ->
                stringResource("verification_status_upload_personal_id")
        }
    }
}
