/*
 * Builds a parameterless composable lambda that stacks seven DocumentRow calls in one Column,
 * covering the IDLE, UPLOADED, VERIFIED, PENDING, ERROR and REVERIFICATION statuses, with ERROR
 * shown twice, so the states can be compared side by side. It is held in an internal val rather
 * than declared as a function, and every input is a hard-coded UiText.DynamicString. Across the
 * calls only title, status and error change, while loading stays false and subtitle and
 * reverificationText stay empty.
 */
package com.brilaria.feature.profile.kyc.documents.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

// Sample rows showing DocumentRow in each verification state.
internal val documentRowPreviewContent = @Composable {
    // Column places the rows top to bottom in call order, and the background modifier paints the
    // theme's primaryBackground colour behind all of them.
    Column(Modifier.background(ForexTheme.colors.primaryBackground)) {
        // Every row passes loading = false and all other texts empty, so status is the main
        // input that varies.
        DocumentRow(
            title = UiText.DynamicString("Employment contract"),
            status = VerificationStatus.IDLE,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString(""),
            reverificationText = UiText.DynamicString("")
        )

        // Uses the same title as the VERIFIED row below, so those two rows differ only in status.
        DocumentRow(
            title = UiText.DynamicString("Tax declaration"),
            status = VerificationStatus.UPLOADED,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString(""),
            reverificationText = UiText.DynamicString("")
        )

        DocumentRow(
            title = UiText.DynamicString("Tax declaration"),
            status = VerificationStatus.VERIFIED,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString(""),
            reverificationText = UiText.DynamicString("")
        )

        DocumentRow(
            title = UiText.DynamicString("Something pending"),
            status = VerificationStatus.PENDING,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString(""),
            reverificationText = UiText.DynamicString("")
        )

        // The ERROR rows are the only ones that pass a non-empty error text, and the trailing
        // space inside that string is passed through unchanged.
        DocumentRow(
            title = UiText.DynamicString("Work indicating salary"),
            status = VerificationStatus.ERROR,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString("Document verification failed. "),
            reverificationText = UiText.DynamicString("")
        )

        // Shares its title with the ERROR rows but passes an empty error text, so it differs from
        // them in status and error.
        DocumentRow(
            title = UiText.DynamicString("Work indicating salary"),
            status = VerificationStatus.REVERIFICATION,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString(""),
            reverificationText = UiText.DynamicString("")
        )

        // Same inputs as the ERROR row above.
        DocumentRow(
            title = UiText.DynamicString("Work indicating salary"),
            status = VerificationStatus.ERROR,
            loading = false,
            subtitle = UiText.DynamicString(""),
            error = UiText.DynamicString("Document verification failed. "),
            reverificationText = UiText.DynamicString("")
        )
    }
}
