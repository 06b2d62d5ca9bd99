/*
 * Renders the profile details page. A route composable reads state from a Hilt-provided view model
 * and builds the navigation, clipboard and snackbar callbacks, then passes plain lambdas to a
 * stateless screen composable. The route shows a full-screen loader until the state reports that
 * its first fetch is done. After that it lays out a user header, a personal-data card and a
 * deposit-limit bar in one scrolling column. One bottom-sheet controller is remembered in the
 * route and shared: the screen's info click calls its show, and the route draws the deposit-limit
 * sheet while the controller reports it visible.
 */
package com.brilaria.feature.profile.profile_details

import com.brilaria.common.view_model.getUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.designsystem.R as DesignSystemR
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.sheet.controller.rememberForexBottomSheetController
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.profile_details.components.ProfileDetailsPersonalDataCard
import com.brilaria.feature.profile.profile_details.components.ProfileDetailsUserHeader
import com.brilaria.feature.self_trading.shared_data.components.active_account.DepositLimitBar
import com.brilaria.feature.self_trading.shared_data.components.active_account.DepositLimitBottomSheet

/**
 * Route-level entry point. The email and phone callbacks it receives take a string, but the screen
 * is given no-argument lambdas that fill in those strings from the state's user data when clicked.
 */
@Composable
fun ProfileDetailsRoute(
    vm: ProfileDetailsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    clipboardManager: ClipboardManager = LocalClipboardManager.current,
    navigateToEmailVerification: (email: String) -> Unit,
    navigateToPhoneVerification: (phone: String) -> Unit,
    navigateToProofOfAddress: (AccountVerificationProvider, VerificationStatusWrapper) -> Unit,
    navigateToUploadId: (AccountVerificationProvider) -> Unit = {},
    navigateToKycVerification: () -> Unit = {},
    navigateToProfileDetails: () -> Unit = {},
) {
    // The state is read once per composition and captured by every lambda built below, so each
    // click uses the values from the composition that created it.
    val uiState = vm.getUiState()
    // The controller is remembered here rather than inside the screen so that the screen's info
    // click and the sheet drawn beside the screen act on the same instance.
    val showDepositLimitInfoBottomSheet = rememberForexBottomSheetController()
    // Composition locals can only be read in composable scope, so the translations are taken here
    // for use inside the non-composable copy-click lambda.
    val translations = LocalTranslations.current

    // The padding the Scaffold passes to its content is applied to the screen so that the page
    // sits below the top bar.
    Scaffold(
        modifier = Modifier,
        containerColor = forexColors.primaryBackground,
        topBar = {
            ForexAppBar(
                onNavigateClicked = onBack,
                navigationIcon = {
                    Icon(
                        modifier = Modifier
                            .padding(16.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable { onBack() },
                        painter = painterResource(DesignSystemR.drawable.ic_back_arrow),
                        contentDescription = null,
                        tint = forexColors.primaryOnLight,
                    )
                },
            )
        },
        content = { padding ->
            if (!uiState.initialFetchingDone) {
                // Nothing from the profile is drawn until the initial fetch completes, so the
                // screen below never renders default, empty user data from this route.
                ForexFullScreenLoadingIndicator()
            } else {
                // The copy action puts the client id's string form on the clipboard first, then
                // shows a snackbar with the translated copied message and the copied icon.
                ProfileDetailsScreen(
                    modifier = Modifier.padding(padding),
                    uiState = uiState,
                    navigateToEmailVerification = { navigateToEmailVerification(uiState.userData.email.email) },
                    navigateToPhoneVerification = { navigateToPhoneVerification(uiState.userData.phone.phone) },
                    navigateToProofOfAddress = navigateToProofOfAddress,
                    navigateToUploadId = navigateToUploadId,
                    navigateToKycVerification = navigateToKycVerification,
                    depositLimitData = uiState.depositLimitData,
                    onCopyClick = {
                        clipboardManager.setText(AnnotatedString(uiState.userData.clientId.toString()))
                        snackbarDelegate.showSnackbar(
                            ForexSnackbarVisuals.GenericVisuals(
                                message = translations["general_copied"].asUiText,
                                iconType = ForexSnackbarVisuals.IconType.COPIED,
                            ),
                        )
                    },
                    navigateToProfileDetails = navigateToProfileDetails,
                    showDepositLimitInfoBottomSheet = showDepositLimitInfoBottomSheet::show,
                )

                // The sheet is composed only while the controller reports it visible.
                if (showDepositLimitInfoBottomSheet.isVisible) {
                    // The sheet's onHide is bound to the controller's hide, which is the same
                    // controller that the screen's info click opens.
                    DepositLimitBottomSheet(
                        state = showDepositLimitInfoBottomSheet.sheetState,
                        onHide = showDepositLimitInfoBottomSheet::hide,
                    )
                }
            }
        },
    )
}

/**
 * Stateless screen. Every parameter has a default, and the navigation callbacks default to no-ops,
 * so it can be rendered with no arguments, as the preview does.
 */
@Composable
fun ProfileDetailsScreen(
    modifier: Modifier = Modifier,
    uiState: ProfileDetailsViewModel.ProfileInformationState = ProfileDetailsViewModel.ProfileInformationState(),
    navigateToEmailVerification: () -> Unit = {},
    navigateToPhoneVerification: () -> Unit = {},
    navigateToProofOfAddress: (AccountVerificationProvider, VerificationStatusWrapper) -> Unit = { _, _ -> },
    navigateToUploadId: (AccountVerificationProvider) -> Unit = {},
    navigateToKycVerification: () -> Unit = {},
    depositLimitData: DepositLimitData = DepositLimitData(),
    onCopyClick: () -> Unit = {},
    navigateToProfileDetails: () -> Unit = {},
    showDepositLimitInfoBottomSheet: () -> Unit = {},
) {
    val userData = uiState.userData
    // The client id is converted with toString for the header, which matches the text the route's
    // copy action puts on the clipboard.
    val clientId = userData.clientId
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        ProfileDetailsUserHeader(
            username = userData.name,
            userInitials = userData.userInitials,
            clientId = clientId.toString(),
            isUserVerified = userData.isVerified,
            onCopyClick = onCopyClick,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The address click passes the account's verification provider along with the address's
        // own verification status. The verify-address flag comes from the deposit-limit data, not
        // from the user data, and the same flag also drives the bar's verification prompt.
        ProfileDetailsPersonalDataCard(
            email = uiState.userData.email,
            phone = uiState.userData.phone,
            address = uiState.userData.address,
            onEmailClicked = navigateToEmailVerification,
            onPhoneClicked = navigateToPhoneVerification,
            onAddressClicked = {
                navigateToProofOfAddress(
                    uiState.accountVerificationProvider,
                    uiState.userData.address.verificationStatus,
                )
            },
            shouldShowVerifyAddress = depositLimitData.shouldShowVerify,
            isUserInChina = uiState.isUserInChina,
            isSmsAvailable = uiState.isSmsAvailable,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This rounded shape is used only for the deposit-limit bar's background.
        val shape = RoundedCornerShape(20.dp)
        // The bar counts as verified only when both the user data and the verification state say
        // verified. For example, a verified user whose state is PERSONAL_DATA_VERIFICATION is
        // shown as unverified. Loading is fixed to false because the route covers the whole page
        // with a loader until the data is fetched.
        DepositLimitBar(
            modifier = Modifier.background(forexColors.primarySurface, shape),
            isVerified = userData.isVerified && uiState.verificationState.isVerified,
            depositLimit = depositLimitData.depositLimit,
            depositAmount = depositLimitData.depositAmount,
            onInfoClick = showDepositLimitInfoBottomSheet,
            isLoading = false,
            shouldShowVerification = depositLimitData.shouldShowVerify,
            // The verify action depends on KYC visibility and the current verification state
            onVerify = when {
                // The branches are checked in order, so KYC visibility wins. If KYC is visible
                // while the state is PERSONAL_DATA_VERIFICATION, the KYC flow still opens.
                uiState.isKycVisible -> navigateToKycVerification
                // Personal-data verification sends the user back to the profile details
                // destination. Any other state opens the ID upload flow with the account's
                // verification provider.
                uiState.verificationState == AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> {
                    { navigateToProfileDetails() }
                }

                else -> {
                    { navigateToUploadId(uiState.accountVerificationProvider) }
                }
            },
            isKycVerification = uiState.isKycVisible,
        )
    }
}

/**
 * Renders the screen with its default, empty state inside the app theme so the layout can be
 * checked without a view model.
 */
@Composable
private fun ScreenPreview() {
    ForexTheme {
        ProfileDetailsScreen()
    }
}
