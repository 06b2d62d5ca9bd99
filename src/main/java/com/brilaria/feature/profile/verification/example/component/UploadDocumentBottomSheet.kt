/*
 * Shows a bottom sheet that offers two ways to submit a document: take a photo or pick one from
 * the gallery. UploadDocumentBottomSheet puts the stateless UploadDocumentBottomSheetContent
 * inside ForexBottomSheet with a drag handle. It wraps each button action so the caller's handler
 * runs and then onHide runs. The content composable only lays out the title, the subtitle and two
 * full-width buttons, so it can be shown without the sheet. Two previews render the sheet in the
 * light and dark themes.
 */
package com.brilaria.feature.profile.verification.example.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * When no sheet state is passed, a new remembered state is used; callers pass their own to control
 * expansion from outside.
 */
@Composable
fun UploadDocumentBottomSheet(
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    title: String,
    subtitle: String,
    onTakePhoto: () -> Unit = {},
    onOpenGallery: () -> Unit = {},
    onHide: () -> Unit = {}
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true,
        content = {
            // Each action closes the sheet after it runs
            UploadDocumentBottomSheetContent(
                title = title,
                subtitle = subtitle,
                onTakePhoto = remember(onTakePhoto, onHide) {
                    {
                        onTakePhoto()
                        onHide()
                    }
                },
                onOpenGallery = remember(onOpenGallery, onHide) {
                    {
                        onOpenGallery()
                        onHide()
                    }
                }
            )
        }
    )
}

@Composable
fun UploadDocumentBottomSheetContent(
    title: String,
    subtitle: String,
    onTakePhoto: () -> Unit = {},
    onOpenGallery: () -> Unit = {}
) {
    // Only horizontal padding is set here; vertical spacing comes from each child's bottom
    // padding.
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            style = forexTypography.title3SemiBold16.copy(
                color = forexColors.primaryOnLight
            )
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(bottom = 20.dp),
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )
        // Button labels are looked up by string resource key and converted with asUiText; the 4 dp
        // bottom padding sets the gap between the two buttons.
        ForexButton(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth(),
            text = stringResource("document_verification_take_photo").asUiText,
            onClick = onTakePhoto
        )
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource("document_verification_choose_photo").asUiText,
            onClick = onOpenGallery
        )
    }
}

/**
 * confirmValueChange returns false for SheetValue.Hidden, so the state rejects the move to hidden
 * and the sheet stays open in the preview; skipPartiallyExpanded opens it straight to fully
 * expanded.
 */
@Preview
@Composable
private fun UploadDocumentBottomSheetPreview() {
    ForexTheme {
        UploadDocumentBottomSheet(
            modalSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden }
            ),
            title = "Choose submission method:",
            subtitle = "You may take pictures of your passport or upload it from your gallery",
        )
    }
}

@Preview
@Composable
private fun UploadDocumentBottomSheetPreviewDark() {
    // Same setup as the light preview, rendered with darkTheme set to true.
    ForexTheme(darkTheme = true) {
        UploadDocumentBottomSheet(
            modalSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden }
            ),
            title = "Choose submission method:",
            subtitle = "You may take pictures of your passport or upload it from your gallery",
        )
    }
}
