/*
 * Shows the registration step where the user confirms a country of residence, reads the related
 * jurisdiction text, and accepts the terms and privacy links before continuing.
 * RegistrationCountryRoute owns the state: it collects RegistrationCountryViewModel's UI state,
 * shows a country picker bottom sheet while the state flag is set, and passes callbacks down.
 * RegistrationCountryScreen only renders the state it is given and reports clicks back. On
 * confirm, the chosen country and jurisdiction code are handed to the shared
 * RegistrationViewModel; on back, that shared data is cleared.
 */
package com.brilaria.feature.auth.registration.residence_country

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.common.country_picker.CountryPickerScreen
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Connects the screen to two view models: the screen-level vm for picker and selection state, and
 * regVM, which the wider registration flow shares and which receives the result on confirm or is
 * cleared on back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationCountryRoute(
    regVM: RegistrationViewModel,
    vm: RegistrationCountryViewModel = hiltViewModel(),
    onConfirmClicked: () -> Unit,
    onNavigateBack: () -> Unit = {},
    navigateToPdfViewer: (String) -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, so uiState can lag behind
    // vm.uiState.value until the next recomposition.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // The sheet exists in composition only while this flag is true. Each close path sets the flag
    // back to false so that the sheet is not shown again on the next recomposition.
    if (uiState.showCountryPickerBottomSheet) {
        ForexBottomSheet(
            modifier = Modifier.navigationBarsPadding(),
            modalSheetState = sheetState,
            onHide = { vm.showCountryPickerBottomSheet(show = false) },
            true
        ) {
            CountryPickerScreen(
                modifier = Modifier,
                initCountryCode = uiState.initialRegionCode,
                isPhoneCodesVisible = false,
                onCountryApply = {
                    vm.onCountryClick(it.countryIds.firstOrNull())
                    vm.showCountryPickerBottomSheet(show = false)
                },
                onBack = {
                    scope.launch {
                        // Back awaits the hide animation before clearing the flag. Apply, by
                        // contrast, clears the flag at once without calling sheetState.hide().
                        sheetState.hide()
                        vm.showCountryPickerBottomSheet(show = false)
                    }
                }
            )
        }
    }

    // On confirm, the country is read from vm.uiState.value after onRegisterSelectedResidence
    // runs, so it reflects any change that call made. The jurisdiction code comes from the uiState
    // collected at the last recomposition.
    RegistrationCountryScreen(
        uiState = uiState,
        onDropdownClicked = { vm.showCountryPickerBottomSheet(show = true) },
        onConfirmClicked = {
            vm.onRegisterSelectedResidence()
            regVM.setSelectedCountryData(
                countryOfResidence = vm.uiState.value.selectedCountry,
                jurisdictionCode = uiState.currentJurisdictionCode
            )
            onConfirmClicked()
        },
        onNavigateBack = {
            regVM.clearSelectedCountryData()
            onNavigateBack()
        },
        currentJurisdictionInfo = uiState.currentJurisdictionInfo,
        onTermsClicked = navigateToPdfViewer
    )
}

/**
 * Has no view model access. Every action goes out through the lambdas, so it can be composed with
 * a plain RegistrationCountryState.
 */
@Composable
fun RegistrationCountryScreen(
    uiState: RegistrationCountryState = RegistrationCountryState(),
    currentJurisdictionInfo: String?,
    onDropdownClicked: () -> Unit = {},
    onConfirmClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onTermsClicked: (String) -> Unit = {}
) {

    val linkStyle = TextLinkStyles(
        style = SpanStyle(color = forexColors.primary)
    )
    val standardStyle = SpanStyle(forexColors.secondaryOnLight)
    val localUriHandler = LocalUriHandler.current

    // Sends system back to the same callback as the toolbar back button. In the route, that
    // callback also clears the shared registration country data.
    BackHandler(enabled = true, onBack = onNavigateBack)

    AuthorizationScaffold(
        versionName = "v.${uiState.versionName}",
        onNavigateBack = onNavigateBack
    ) {

        // While loading, the shimmer replaces the whole content column, including the confirm
        // button.
        if (uiState.isLoading) {
            RegistrationCountryShimmer()
        } else {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource("verify_country_of_residence"),
                    style = ForexTheme.typography.largeTitleSemiBold34,
                    color = ForexTheme.colors.primaryOnLight,
                    modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                )

                Text(
                    text = stringResource("auth_select_real_information_subtitle"),
                    style = ForexTheme.typography.body1Regular14,
                    color = ForexTheme.colors.secondaryOnLight,
                    modifier = Modifier.padding(bottom = 32.dp)
                )

                // Shows the flag and name of the current selection. Tapping it only asks the
                // caller to open the picker; it does not change the selection.
                RegistrationCountryDropdown(
                    icon = uiState.selectedCountry.flagRes,
                    country = uiState.selectedCountry.name,
                    onClick = onDropdownClicked
                )

                // The weighted spacer takes the free height of the fillMaxHeight column. This
                // pushes the jurisdiction card, links and button to the bottom, with the title and
                // dropdown at the top.
                Spacer(modifier = Modifier.weight(1f))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(ForexTheme.colors.primarySurface)
                        .padding(16.dp)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource("verify_country_of_residence_jurisdiction_term_title"),
                        style = ForexTheme.typography.caption2Regular12,
                        color = ForexTheme.colors.secondaryOnLight,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    // When no jurisdiction text is provided, a fixed localized string is shown
                    // instead.
                    Text(
                        text = currentJurisdictionInfo
                            ?: stringResource("about_forex_text_seventh"),
                        style = ForexTheme.typography.caption2Regular12,
                        color = ForexTheme.colors.secondaryOnLight
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The whole terms sentence is skipped when the flag is off, and the confirm button
                // moves up by the space the block would take.
                if (uiState.showLinksBlock) {
                    val termsAndConditionsUrl = uiState.termsAndConditionsUrl
                    val privacyPolicyUrl = uiState.privacyPolicyUrl

                    val annotated = buildAnnotatedString {
                        withStyle(style = standardStyle) {
                            append(stringResource("auth_register_country_screen_terms_and_conditions"))
                            append(" ")
                        }

                        // This link's listener hands the terms URL to onTermsClicked, which the
                        // route wires to navigateToPdfViewer. It does not open the URL directly.
                        withLink(
                            LinkAnnotation.Url(
                                url = termsAndConditionsUrl,
                                styles = linkStyle,
                            ) {
                                onTermsClicked(uiState.termsAndConditionsUrl)
                            }
                        ) { append(stringResource("auth_register_terms_substring")) }

                        withStyle(style = standardStyle) {
                            // The spaces before and after the middle part keep it apart from both
                            // link spans.
                            append(" ${stringResource("auth_register_terms_part_two")} ")
                        }

                        withLink(
                            LinkAnnotation.Url(
                                url = privacyPolicyUrl,
                                styles = linkStyle,
                            ) {
                                // Unlike the terms link, the privacy link is opened through the
                                // platform URI handler rather than a caller callback.
                                localUriHandler.openUri(uiState.privacyPolicyUrl)
                            }
                        ) {
                            append(stringResource("auth_register_privacy_policy_substring"))
                            // The closing period is appended inside the link span, so it takes the
                            // link style.
                            append(".")
                        }
                    }

                    Text(
                        text = annotated,
                        color = forexColors.secondaryOnLight,
                        style = forexTypography.body1Regular14,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
                            .padding(16.dp)
                    )
                }

                // The button is always enabled here. Any check on the selection has to happen in
                // the confirm callback chain.
                ForexButton(
                    text = stringResource("auth_\u0441onfirm_and_continue").asUiText,
                    onClick = onConfirmClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp).height(56.dp)
                )
            }
        }

    }
}

/**
 * Renders the screen with a default state and a localized jurisdiction string, leaving every other
 * callback at its no-op default.
 */
@Composable
private fun RegistrationCountryPreview() {
    RegistrationCountryScreen(
        uiState = RegistrationCountryState(),
        currentJurisdictionInfo = stringResource("about_forex_text_eight"),
        onDropdownClicked = {}
    )
}
