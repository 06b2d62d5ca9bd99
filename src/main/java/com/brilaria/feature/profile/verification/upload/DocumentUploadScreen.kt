/*
 * Builds the document-upload step of verification: a route composable connects a view model's
 * state and one-shot actions to a stateless list screen, camera and file-picker launchers, and
 * dialogs. Attaching starts from a bottom sheet or from initScreenState, and either one sets a
 * permission-request flag in the view model. A LaunchedEffect watches that flag, resets it, asks
 * for the permission and, once it is granted, starts the camera or the picker. A camera photo goes
 * to a FileProvider URI that is saved in the view model before launch and read back in the result
 * callback, while a picked file arrives in the result intent's data. Both paths build a file name,
 * check the file against MAX_DOCUMENT_SIZE, and then either add it through the view model or show
 * the too-large dialog. The screen only renders state: a loading view, or a sticky title, then the
 * example banner or the document list, the upload and attach buttons, and any rejected documents.
 */
package com.brilaria.feature.profile.verification.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.util.uri.UriWrapper
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.verification.upload.component.UploadedDocument
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.verification.example.component.UploadDocumentBottomSheet
import com.brilaria.feature.profile.verification.shared_components.LoadingScreen
import com.brilaria.feature.profile.verification.shared_components.VerificationScaffold
import com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel.DocumentUploadUiState
import com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel.UiAction
import com.brilaria.feature.profile.verification.upload.model.InitScreenState
import com.brilaria.feature.profile.verification.upload.model.UploadItem
import com.brilaria.feature.profile.verification.upload.util.MAX_DOCUMENT_SIZE
import com.brilaria.feature.profile.verification.upload.util.buildCameraFileName
import com.brilaria.feature.profile.verification.upload.util.createImageFile
import com.brilaria.feature.profile.verification.upload.util.getFileExtension
import com.brilaria.feature.profile.verification.upload.util.getFileUploadDate
import com.brilaria.feature.profile.verification.upload.util.ofAllowedSize
import com.brilaria.feature.profile.verification.upload.util.requestCameraPermission
import com.brilaria.feature.profile.verification.upload.util.requestGalleryPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateful entry point that owns every side effect of the step. documentType arrives as a raw
 * string and is mapped to a DocumentType for file naming, and initScreenState decides whether the
 * camera or gallery flow starts on first composition.
 */
@Composable
fun DocumentUploadRoute(
    documentType: String,
    initScreenState: InitScreenState,
    vm: DocumentUploadViewModel = hiltViewModel(),
    onOpenExample: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // Uri Converter and constants
    val context = LocalContext.current
    // This scope belongs to the composition and runs the sheet's hide animation and the suspending
    // launchCamera, which the permission callback cannot call directly.
    val scope = rememberCoroutineScope()
    // Collection follows the lifecycle, so state updates pause while the screen is not at least
    // started.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val fileAuthority = vm.fileAuthority
    val uriConverter = vm.uriConverter
    val rxPermission = vm.rxPermission
    // Strings are resolved here because stringResource is composable, and the effect and
    // permission callbacks below run outside composition.
    val cameraDeniedMessage = stringResource("camera_permission_denied")
    val storageDeniedMessage = stringResource("upload_storage_permission_denied")

    // Get Document Type from constant enum
    val docType = DocumentType.fromOrDefault(documentType, false)

    // Camera launcher
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With EXTRA_OUTPUT the camera writes to the given URI instead of returning it, so
                // the URI saved by launchCamera is read back from state; if none was saved, the
                // result is ignored.
                uiState.cameraImageUri?.let { uriString ->
                    val uriWrapper = uriConverter.toUriWrapper(uriString)
                    // The camera file name is built from the wrapped URI and docType, unlike the
                    // gallery branch, which formats the name inline.
                    val fileName = buildCameraFileName(uriWrapper, context = context, documentType = docType)
                    // Files over MAX_DOCUMENT_SIZE are not added. The error dialog shown instead is the
                    // "file too large" one.
                    if (ofAllowedSize(uriWrapper.nonNullUri(), MAX_DOCUMENT_SIZE, context)) {
                        vm.addDocument(uriWrapper.nonNullUri(), fileName)
                    } else {
                        vm.changeDialogVisibility(true)
                    }
                }
            }
        }

    // Gallery launcher
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, or a result without a data URI, adds nothing.
                result.data?.data?.let { uri ->
                    val ext = getFileExtension(uri, context)
                    // PDFs get a preview wrapper that points at the bundled ic_pdf drawable
                    // through the resource URI Fresco's ImageRequestBuilder produces, while other
                    // types pass null.
                    val wrapper = if (ext == "pdf") {
                        val request = ImageRequestBuilder
                            .newBuilderWithResourceId(R.drawable.ic_pdf)
                            .build()
                            .sourceUri
                        UriWrapper(request, request.toString())
                    } else null

                    // For example, docType.stringValue "passport" with extension "jpg" gives
                    // "passport-<upload date>.jpg".
                    val fileName = "${docType.stringValue}-${getFileUploadDate()}.$ext"

                    // This uses the same size rule as the camera branch: an oversized file is not
                    // added and raises the too-large dialog.
                    if (ofAllowedSize(uri, MAX_DOCUMENT_SIZE, context)) {
                        vm.addDocument(uri, fileName, wrapper)
                    } else {
                        vm.changeDialogVisibility(true)
                    }
                }
            }
        }

    // Permission dialog
    if (uiState.permissionDeniedMessage != null) {
        // The button labels are swapped relative to the callbacks: the confirm button (Cancel)
        // only clears the message, while the dismiss button (Open settings) opens the app's system
        // details page and then clears it.
        ForexDialog(
            title = UiText.DynamicString(uiState.permissionDeniedMessage ?: ""),
            message = null,
            confirmText = stringResource("button_cancel").asUiText,
            dismissText = stringResource("button_open_settings").asUiText,
            onDismiss = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's package name makes the settings intent
                    // target this app's own details page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
                vm.changePermissionDeniedMessage(null)
            },
            onConfirm = { vm.changePermissionDeniedMessage(null) },
        )
    }

    // Bottom Sheet
    @OptIn(ExperimentalMaterial3Api::class)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (uiState.showBottomSheet) {
        // Each sheet action clears its has-requested guard before raising the permission flag, so
        // every tap can launch once more. onHide waits for the hide animation to finish before
        // clearing visibility, so the sheet animates out instead of vanishing.
        UploadDocumentBottomSheet(
            modalSheetState = sheetState,
            title = uiState.bottomSheetTitle.asString(),
            subtitle = uiState.bottomSheetSubtitle.asString(),
            onTakePhoto = {
                vm.cameraRequestChange(false)
                vm.cameraPermissionChange(true)
            },
            onOpenGallery = {
                vm.galleryRequestChange(false)
                vm.galleryPermissionChange(true)
            },
            onHide = {
                scope
                    .launch { sheetState.hide() }
                    .invokeOnCompletion { vm.changeBottomSheetVisibility(false) }
            },
        )
    }

    // Error dialog
    if (uiState.showDialog) {
        // Either launcher raises this dialog when ofAllowedSize fails, and confirming only hides
        // it.
        ForexDialog(
            title = stringResource("document_upload_failed").asUiText,
            message = stringResource("document_upload_file_too_large").asUiText,
            confirmText = stringResource("general_got_it").asUiText,
            onConfirm = { vm.changeDialogVisibility(false) },
        )
    }

    // First launch switch
    LaunchedEffect(Unit) {
        // This runs once when the route enters composition. CAMERA and GALLERY skip the sheet and
        // go straight to the permission flow, and STATUS does nothing. Unlike the sheet, this path
        // does not clear the has-requested guard first.
        when (initScreenState) {
            InitScreenState.CAMERA -> vm.cameraPermissionChange(true)
            InitScreenState.GALLERY -> vm.galleryPermissionChange(true)
            InitScreenState.STATUS -> Unit
        }
    }

    // Camera Permission watcher
    val cameraPermissionUnavailableMessage =
        stringResource("document_upload_no_camera")
    // The effect is keyed on the flag, so it only restarts when the flag's value changes.
    LaunchedEffect(uiState.requestCameraPermission) {
        if (uiState.requestCameraPermission == true) {
            // Resetting the flag to false first lets the next request that sets it to true count
            // as a change and run the effect again.
            vm.cameraPermissionChange(false)
            // The helper is given a toast text for a device without a usable camera and a callback
            // that shows the settings dialog on denial.
            requestCameraPermission(
                context = context,
                rxPermission = rxPermission,
                toastCameraPermissionError = cameraPermissionUnavailableMessage,
                onGranted = {
                    if (!uiState.hasRequestedCamera) {
                        // The guard is marked before launching, so a repeated grant callback
                        // cannot open a second camera; in this code, only the sheet's take-photo
                        // action clears it.
                        vm.cameraRequestChange(true)
                        // launchCamera suspends because of its delay, so it runs in the
                        // composition scope.
                        scope.launch {
                            launchCamera(
                                context = context,
                                cameraLauncher = cameraLauncher,
                                fileAuthority = fileAuthority,
                                onUriCreated = { uri -> vm.setCameraImageUri(uri) },
                            )
                        }
                    }
                },
                showDeniedDialog = { vm.changePermissionDeniedMessage(cameraDeniedMessage) },
            )
        }
    }

    // Gallery Permission watcher
    LaunchedEffect(uiState.requestGalleryPermission) {
        // This follows the same flag-reset pattern as the camera watcher.
        if (uiState.requestGalleryPermission == true) {
            vm.galleryPermissionChange(false)
            requestGalleryPermission(
                rxPermission = rxPermission,
                onGranted = {
                    if (!uiState.hasRequestedGallery) {
                        vm.galleryRequestChange(true)
                        // No coroutine is needed here because launchGallery is not suspending.
                        launchGallery(
                            galleryLauncher = galleryLauncher,
                        )
                    }
                },
                showDeniedDialog = {
                    vm.changePermissionDeniedMessage(storageDeniedMessage)
                },
            )
        }
    }

    // These strings are resolved during composition so the collector below can use them inside its
    // toasts.
    val failedToUploadMessage = stringResource("document_upload_failed")
    val failedToRemoveMessage = stringResource("document_removal_failed")

    // UI Actions
    LaunchedEffect(Unit) {
        // One-shot actions are collected for as long as the route stays composed, and each one
        // shows a short toast.
        vm.uiActions.collect { action ->
            when (action) {
                UiAction.UploadError ->
                    Toast.makeText(context, failedToUploadMessage, Toast.LENGTH_SHORT).show()
                UiAction.DeleteError ->
                    Toast.makeText(context, failedToRemoveMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // System back navigates back
    BackHandler(onBack = onNavigateBack)

    // The scaffold receives the same onNavigateBack as the system back handler.
    VerificationScaffold(onNavigateBack = onNavigateBack) {
        // The screen only gets state and callbacks, so it can run in previews without the view
        // model.
        DocumentUploadScreen(
            uiState = uiState,
            onOpenExample = onOpenExample,
            onAttachDocument = { vm.changeBottomSheetVisibility(true) },
            onDeleteDocument = vm::removeDocument,
            onUploadDocuments = vm::uploadDocuments,
        )
    }
}

/**
 * Stateless renderer: it reads everything from uiState and reports taps through the callbacks.
 */
@Composable
fun DocumentUploadScreen(
    uiState: DocumentUploadUiState,
    onOpenExample: () -> Unit = {},
    onAttachDocument: () -> Unit = {},
    onDeleteDocument: (String) -> Unit = {},
    onUploadDocuments: () -> Unit = {},
) {
    when {
        // While loading, the whole list, buttons included, is replaced.
        uiState.isLoading -> {
            LoadingScreen()
        }

        else -> {
            // Top padding is zero so the sticky header sits flush, and the header adds its own
            // vertical padding.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(forexColors.primaryBackground),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            ) {
                // Header
                stickyHeader {
                    DocumentUploadHeader(
                        uiState = uiState,
                    )
                }

                // Example Item | Documents List
                when (uiState.showExampleBanner) {
                    // The banner and the document list exclude each other: while showExampleBanner
                    // is true, documents are not listed even if some exist.
                    true -> {
                        // Example Item
                        item {
                            ExampleBanner(
                                uiState = uiState,
                                onOpenExample = onOpenExample,
                            )
                        }
                    }

                    else -> {
                        items(uiState.documentList) { document ->
                            DocumentItem(
                                documentUpload = document,
                                uiState = uiState,
                                onDeletePicture = onDeleteDocument,
                            )
                        }
                    }
                }

                // Upload button
                item {
                    UploadSection(
                        uiState = uiState,
                        onUploadDocuments = onUploadDocuments,
                        onAttachDocument = onAttachDocument,
                    )
                }

                // The rejected block is added only when there is at least one rejected document.
                if (uiState.rejectedDocuments.isNotEmpty()) {
                    item {
                        RejectedSection(uiState = uiState)
                    }
                }
            }
        }
    }
}

/**
 * Launches the device camera activity with a provided FileProvider URI.
 *
 * @param context Context used to resolve FileProvider.
 * @param cameraLauncher Activity result launcher for the camera intent.
 * @param fileAuthority FileProvider authority used to build the output URI.
 * @param onUriCreated Called with the created URI, useful to persist state.
 */
suspend fun launchCamera(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    fileAuthority: String,
    onUriCreated: (Uri) -> Unit = {},
) {
    // Waits 100 ms before creating the file, which is what makes this function suspend.
    delay(100L)
    val file = createImageFile(context)
    // getUriForFile throws IllegalArgumentException if the file lies outside the paths configured
    // for this authority.
    val uri = FileProvider.getUriForFile(context, fileAuthority, file)
    // The URI is reported before launch, so the result callback can find it in state.
    onUriCreated(uri)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The write grant lets the camera app write the photo to this app's content URI.
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    cameraLauncher.launch(intent)
}

/**
 * Launches a content picker for images and PDF documents.
 *
 * @param galleryLauncher Activity result launcher for the gallery intent.
 */
fun launchGallery(
    galleryLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val mimeTypes = arrayOf(
        "image/*",
        "application/pdf",
    )
    val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType(mimeTypes.joinToString(separator = "|"))
        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    galleryLauncher.launch(intent)
}

@Composable
@Preview
private fun DocumentUploadScreenPreview() {
    // The sample state has two rejected files and a button with hasMinUnuploadedAmount false, so
    // the preview shows a disabled upload button, an enabled attach button, and the rejected
    // section.
    val uiState = DocumentUploadUiState(
        title = UiText.DynamicString("Passport"),
        showDialog = true,
        rejectedDocuments = listOf(
            UploadItem.DocumentRejected(
                document = UploadDocument(
                    UriWrapper(null, null),
                    null,
                    "filename_filename_filename.jpg",
                    DocumentType.UtilityBill,
                    "",
                    false,
                    "Unfortunately, the submitted document cannot be accepted. Please re-submit a higer quality copy of the same document.",
                    "",
                    null,
                    null,
                ),
            ),
            UploadItem.DocumentRejected(
                document = UploadDocument(
                    UriWrapper(null, null),
                    null,
                    "filename_filename_filename2.jpg",
                    DocumentType.UtilityBill,
                    "",
                    false,
                    "Unfortunately, the submitted document cannot be accepted. Please re-submit a higer quality copy of the same document.",
                    "",
                    null,
                    null,
                ),
            ),
        ),
        button = UploadItem.UploadButton(
            hasMinUnuploadedAmount = false,
            loading = false,
            upload = "Upload document",
            attach = "Attach document",
            icon = null,
        ),
    )
    DocumentUploadScreen(
        uiState = uiState,
    )
}

@Composable
private fun DocumentUploadHeader(uiState: DocumentUploadUiState) {
    // A null title renders as an empty string. The opaque background hides rows that scroll under
    // the sticky header.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(forexColors.primaryBackground)
            .padding(top = 8.dp, bottom = 16.dp),
        text = uiState.title?.asString() ?: "",
        style = forexTypography.heading1Bold20.copy(color = forexColors.primaryOnLight),
    )
}

@Composable
private fun ExampleBanner(
    uiState: DocumentUploadUiState,
    onOpenExample: () -> Unit,
) {
    // The clip comes before the background and click handling so that the fill and ripple follow
    // the rounded corners, and the padding comes after clickable so it is part of the touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(forexColors.primarySurface)
            .clickable(onClick = onOpenExample)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource("document_upload_example_title"),
            style = forexTypography.subtitle1Regular16.copy(color = forexColors.primaryOnLight),
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource("document_upload_example_subtitle"),
            style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight),
        )
    }
}

/**
 * Each row sends its own document id to the delete callback, and the following 8 dp spacer
 * separates rows because the list sets no item spacing.
 */
@Composable
private fun DocumentItem(
    documentUpload: UploadItem.Document,
    uiState: DocumentUploadUiState,
    onDeletePicture: (String) -> Unit,
) {
    // Deleting is only allowed while no document is still being removed.
    UploadedDocument(
        item = documentUpload,
        enabled = uiState.documentList.none { it.isLoading },
        onDeleteDocument = { onDeletePicture(documentUpload.document.id) },
    )
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun UploadSection(
    uiState: DocumentUploadUiState,
    onUploadDocuments: () -> Unit,
    onAttachDocument: () -> Unit,
) {
    // Without a button model, the section renders nothing, not even its top padding.
    val button = uiState.button ?: return
    Column(modifier = Modifier.padding(top = 16.dp)) {
        // Upload needs both conditions: hasMinUnuploadedAmount true with loading false enables it,
        // and while loading it is disabled and shows progress.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = button.hasMinUnuploadedAmount && !button.loading,
            loading = button.loading,
            text = UiText.DynamicString(button.upload),
            onClick = onUploadDocuments,
        )
        // Attach has no minimum-amount rule and is disabled only while loading.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = !button.loading,
            isOutlined = true,
            text = UiText.DynamicString(button.attach),
            onClick = onAttachDocument,
        )
    }
}

@Composable
private fun RejectedSection(uiState: DocumentUploadUiState) {
    Column(modifier = Modifier.padding(top = 24.dp)) {
        // The heading is optional, but the rejected documents below are listed either way.
        if (uiState.showRejectedTitle) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource("document_upload_rejected_title"),
                style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
            )
        }
        // Each rejected entry shows its file name, then its comment in the danger color.
        uiState.rejectedDocuments.forEach { rejected ->
            Text(
                text = rejected.document.fileName,
                style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight),
            )
            Text(
                modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                text = rejected.document.comment,
                style = forexTypography.caption2Regular12.copy(color = forexColors.dangerous),
            )
        }
    }
}
