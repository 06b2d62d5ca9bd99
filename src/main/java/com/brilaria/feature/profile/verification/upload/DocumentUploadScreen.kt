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
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.verification.example.component.UploadDocumentBottomSheet
import com.brilaria.feature.profile.verification.shared_components.LoadingScreen
import com.brilaria.feature.profile.verification.shared_components.VerificationScaffold
import com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel.DocumentUploadUiState
import com.brilaria.feature.profile.verification.upload.DocumentUploadViewModel.UiAction
import com.brilaria.feature.profile.verification.upload.model.InitScreenState
import com.brilaria.feature.profile.verification.upload.model.UploadItem
import com.brilaria.feature.profile.verification.upload.util.buildCameraFileName
import com.brilaria.feature.profile.verification.upload.util.createImageFile
import com.brilaria.feature.profile.verification.upload.util.getFileExtension
import com.brilaria.feature.profile.verification.upload.util.getFileUploadDate
import com.brilaria.feature.profile.verification.upload.util.ofAllowedSize
import com.brilaria.feature.profile.verification.upload.util.requestCameraPermission
import com.brilaria.feature.profile.verification.upload.util.requestGalleryPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
    val scope = rememberCoroutineScope()
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val fileAuthority = vm.fileAuthority
    val uriConverter = vm.uriConverter
    val rxPermission = vm.rxPermission
    val cameraDeniedMessage = stringResource("camera_permission_denied")
    val storageDeniedMessage = stringResource("upload_storage_permission_denied")

    // Get Document Type from constant enum
    val docType = DocumentType.fromOrDefault(documentType, false)

    // Camera launcher
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT writes into the file given to it and
                // returns no URI in the result, so the URI saved through onUriCreated before
                // launch is read back here. Nothing is added if no URI was saved.
                uiState.cameraImageUri?.let { uriString ->
                    val uriWrapper = uriConverter.toUriWrapper(uriString)
                    val fileName = uriWrapper
                        .buildCameraFileName(context = context, docType = docType)
                    // Files over 10_000_000 are not added. The error dialog shown instead is the
                    // "file too large" one.
                    if (uriWrapper.nonNullUri()
                        .ofAllowedSize(10_000_000, context)
                    ) {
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
                result.data?.data?.let { uri ->
                    val ext = uri.getFileExtension(context)
                    // A PDF gets a preview URI built from the ic_pdf drawable. An image passes
                    // null, so no separate preview URI is given for it.
                    val wrapper = if (ext == "pdf") {
                        val request = ImageRequestBuilder
                            .newBuilderWithResourceId(R.drawable.ic_pdf)
                            .build()
                            .sourceUri
                        UriWrapper(request, request.toString())
                    } else null

                    // This builds a name of the form "<docType.stringValue>-<upload date>.<ext>",
                    // so a picked PDF always ends in ".pdf".
                    val fileName = "${docType.stringValue}-${getFileUploadDate()}.$ext"

                    if (uri.ofAllowedSize(10_000_000, context)) {
                        vm.addDocument(uri, fileName, wrapper)
                    } else {
                        vm.changeDialogVisibility(true)
                    }
                }
            }
        }

    // Permission dialog
    if (uiState.permissionDeniedMessage != null) {
        // Here "Cancel" is the positive button and "Open settings" is the negative one. Both clear
        // the message, which closes the dialog.
        ForexDialog(
            title = UiText.DynamicString(uiState.permissionDeniedMessage ?: ""),
            description = null,
            positiveButtonText = stringResource("button_cancel").asUiText,
            negativeButtonText = stringResource("button_open_settings").asUiText,
            onNegativeClick = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" URI with this app's package name opens this app's own details
                    // page in system settings.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
                vm.changePermissionDeniedMessage(null)
            },
            onPositiveClick = { vm.changePermissionDeniedMessage(null) },
        )
    }

    // Bottom Sheet
    @OptIn(ExperimentalMaterial3Api::class)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (uiState.showBottomSheet) {
        UploadDocumentBottomSheet(
            sheetState = sheetState,
            title = uiState.bottomSheetTitle.asString(),
            subtitle = uiState.bottomSheetSubtitle.asString(),
            onCameraClick = {
                vm.cameraRequestChange(false)
                vm.cameraPermissionChange(true)
            },
            onGalleryClick = {
                vm.galleryRequestChange(false)
                vm.galleryPermissionChange(true)
            },
            onHideSheet = {
                scope
                    .launch { sheetState.hide() }
                    .invokeOnCompletion { vm.changeBottomSheetVisibility(false) }
            },
        )
    }

    // Error dialog
    if (uiState.showDialog) {
        ForexDialog(
            title = stringResource("document_upload_failed").asUiText,
            description = stringResource("document_upload_file_too_large").asUiText,
            positiveButtonText = stringResource("general_got_it").asUiText,
            onPositiveClick = { vm.changeDialogVisibility(false) },
        )
    }

    // First launch switch
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs only on first composition. STATUS opens neither the camera
        // nor the gallery.
        when (initScreenState) {
            InitScreenState.CAMERA -> vm.cameraPermissionChange(true)
            InitScreenState.GALLERY -> vm.galleryPermissionChange(true)
            InitScreenState.STATUS -> Unit
        }
    }

    // Camera Permission watcher
    val cameraPermissionUnavailableMessage =
        stringResource("document_upload_no_camera")
    LaunchedEffect(uiState.requestCameraPermission) {
        if (uiState.requestCameraPermission == true) {
            // The flag is cleared before asking for permission so the key changes back to false.
            // The next true value then restarts this effect. Left true, a second tap would not
            // trigger it again.
            vm.cameraPermissionChange(false)
            context.requestCameraPermission(
                rxPermission = rxPermission,
                cameraPermissionUnavailableMessage = cameraPermissionUnavailableMessage,
                onPermissionGranted = {
                    if (!uiState.hasRequestedCamera) {
                        vm.cameraRequestChange(true)
                        // launchCamera suspends because of its delay, so it has to run in a
                        // coroutine.
                        scope.launch {
                            launchCamera(
                                context = context,
                                cameraLauncher = cameraLauncher,
                                fileAuthority = fileAuthority,
                                onUriCreated = { uri -> vm.cameraImageUriChange(uri) },
                            )
                        }
                    }
                },
                onPermissionDenied = { vm.changePermissionDeniedMessage(cameraDeniedMessage) },
            )
        }
    }

    // Gallery Permission watcher
    LaunchedEffect(uiState.requestGalleryPermission) {
        if (uiState.requestGalleryPermission == true) {
            // As with the camera, the flag is reset first so a later request can restart this
            // effect.
            vm.galleryPermissionChange(false)
            requestGalleryPermission(
                rxPermission = rxPermission,
                onPermissionGranted = {
                    if (!uiState.hasRequestedGallery) {
                        vm.galleryRequestChange(true)
                        launchGallery(
                            galleryLauncher = galleryLauncher,
                        )
                    }
                },
                onPermissionDenied = {
                    vm.changePermissionDeniedMessage(storageDeniedMessage)
                },
            )
        }
    }

    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the collecting coroutine.
    val failedToUploadMessage = stringResource("document_upload_failed")
    val failedToRemoveMessage = stringResource("document_removal_failed")

    // UI Actions
    LaunchedEffect(Unit) {
        // Actions are collected for as long as this route stays in composition. Each error is
        // shown once as a short toast.
        vm.uiActions.collect { action ->
            when (action) {
                is UiAction.ShowErrorToast -> {
                    val message = if (action.isUpload) {
                        failedToUploadMessage
                    } else {
                        failedToRemoveMessage
                    }
                    // isUpload picks which message is shown: upload failure or removal failure.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // System back navigates back
    BackHandler(onBack = onNavigateBack)

    VerificationScaffold(onNavigateBack = onNavigateBack) {
        DocumentUploadScreen(
            uiState = uiState,
            onOpenExample = onOpenExample,
            onAttachDocument = { vm.changeBottomSheetVisibility(true) },
            onDeleteDocument = vm::removeDocument,
            onUploadDocuments = vm::uploadDocuments,
        )
    }
}

@Composable
fun DocumentUploadScreen(
    uiState: DocumentUploadUiState,
    onOpenExample: () -> Unit = {},
    onAttachDocument: () -> Unit = {},
    onDeleteDocument: (String) -> Unit = {},
    onUploadDocuments: () -> Unit = {},
) {
    // While loading, the whole list is replaced by the loading screen, header included.
    when {
        uiState.isLoading -> {
            LoadingScreen()
        }

        else -> {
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

                // The rejected section is left out entirely when there are no rejected documents.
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
    // Waits 100 ms before creating the file and starting the camera.
    delay(100L)
    val file = context.createImageFile()
    val uri = FileProvider.getUriForFile(context, fileAuthority, file)
    // The URI must be handed over before the camera starts, because the result callback can only
    // find the captured photo through this stored value.
    onUriCreated(uri)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Without the write grant, the camera app cannot write to this app's FileProvider URI.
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
    // The picker is limited to images and PDFs through EXTRA_MIME_TYPES.
    val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType(mimeTypes.joinToString(separator = "|"))
        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    galleryLauncher.launch(intent)
}

@Composable
@Preview
private fun DocumentUploadScreenPreview() {
    // Sample state that only drives the screen preview.
    val uiState = DocumentUploadUiState(
        title = UiText.DynamicString("Passport"),
        onFileUpload = null,
        showDialog = true,
        rejectedDocuments = listOf(
            UploadItem.DocumentRejected(
                upload = UploadDocument(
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
                upload = UploadDocument(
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
        uploadButton = UploadItem.UploadButton(
            isEnabled = false,
            isLoading = false,
            buttonText = "Upload document",
            attachButtonText = "Attach document",
            errorMessage = null,
        ),
        initSheet = false,
    )
    DocumentUploadScreen(
        uiState = uiState,
    )
}
