package com.brilaria.feature.profile.kyc.documents.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

// Sample rows showing DocumentRow in each verification state.
internal val lambda1 = @Composable {
    // The rows sit on the theme's primary background, so each state is shown over that color.
    Column(Modifier.background(ForexTheme.colors.primaryBackground)) {
        // Every row passes isLoading = false and all other texts empty, so status is the main
        // input that varies.
        DocumentRow(
            title = UiText.DynamicString("Employment contract"),
            status = VerificationStatus.IDLE,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString(""),
            errorText = UiText.DynamicString("")
        )

        // This row and the next share a title, so the only difference between them is UPLOADED
        // versus VERIFIED.
        DocumentRow(
            title = UiText.DynamicString("Tax declaration"),
            status = VerificationStatus.UPLOADED,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString(""),
            errorText = UiText.DynamicString("")
        )

        DocumentRow(
            title = UiText.DynamicString("Tax declaration"),
            status = VerificationStatus.VERIFIED,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString(""),
            errorText = UiText.DynamicString("")
        )

        DocumentRow(
            title = UiText.DynamicString("Something pending"),
            status = VerificationStatus.PENDING,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString(""),
            errorText = UiText.DynamicString("")
        )

        // The failure text is passed as identity, while errorText stays empty.
        DocumentRow(
            title = UiText.DynamicString("Work indicating salary"),
            status = VerificationStatus.ERROR,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString("Document verification failed. "),
            errorText = UiText.DynamicString("")
        )

        DocumentRow(
            title = UiText.DynamicString("Work indicating salary"),
            status = VerificationStatus.REVERIFICATION,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString(""),
            errorText = UiText.DynamicString("")
        )

        // Same inputs as the ERROR row above except requiredKyc = true, so the two rows differ
        // only in that flag.
        DocumentRow(
            title = UiText.DynamicString("Work indicating salary"),
            status = VerificationStatus.ERROR,
            isLoading = false,
            details = UiText.DynamicString(""),
            identity = UiText.DynamicString("Document verification failed. "),
            errorText = UiText.DynamicString(""),
            requiredKyc = true
        )
    }
}
