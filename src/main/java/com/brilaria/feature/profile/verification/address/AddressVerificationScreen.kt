/*
 * Builds a Compose form for address and investor-profile verification, backed by
 * AddressVerificationViewModel. The route collects the view model's state and passes it, with
 * callbacks, into a stateless screen. It also hosts three overlays: a shared investment-range
 * sheet, a citizenship country sheet and a birth-date picker. Each investment field works in two
 * steps: its select callback first loads that field's title, options, current key and setter into
 * local state, and then the sheet is shown. Picker visibility for date and country lives in
 * view-model state, while the investment sheet's visibility lives in its own SheetState; once
 * state reports success the route calls onBack.
 */
package com.brilaria.feature.profile.verification.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.common.date_picker.utils.convertDateComponentsToLong
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.date_picker.ForexDatePicker
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.quararo.common.country_picker.CountryPickerScreen
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.verification.address.component.AddressVerificationQuestionSection
import com.brilaria.feature.profile.verification.address.component.InvestmentBottomSheet
import com.brilaria.feature.profile.verification.address.model.InvestmentRangeData
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Connects the view model to the screen, keeps the local state for the shared investment sheet and
 * decides which overlay is composed. The scope and focus manager are parameters with remembered
 * defaults, so a caller can supply its own.
 */
@Composable
fun AddressVerificationRoute(
    onBack: () -> Unit,
    vm: AddressVerificationViewModel = hiltViewModel(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    focusManager: FocusManager = LocalFocusManager.current,
) {
    // Collection stops while the lifecycle is below STARTED, so state changes made in the
    // background show up when the screen returns.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // Holds the view-model setter for whichever investment field opened the sheet. It starts as a
    // no-op, so a pick made before any field has loaded the sheet changes nothing.
    var onInvestmentSelect by remember { mutableStateOf<(InvestmentRangeData?) -> Unit>({}) }
    // Keyed on success, so the effect runs again only when the flag changes value. It navigates
    // back each time the flag becomes true, and does nothing when it becomes false.
    LaunchedEffect(uiState.success) {
        if (uiState.success) {
            onBack()
        }
    }

    // skipPartiallyExpanded makes show() open the sheet straight to full height, with no half-open
    // stop.
    val investmentBottomState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // One bottom sheet serves all investment fields; these hold the data of the field that opened it.
    var investmentBottomSheetTitle by remember { mutableStateOf("") }
    var investmentBottomSheetValues by remember { mutableStateOf(emptyList<InvestmentRangeData>()) }
    // Holds the key of the field's current choice so the sheet can mark it. It is an empty string
    // when the field has no selection yet, because of ?.key.orEmpty().
    var investmentBottomSheetCurrentValue by remember { mutableStateOf("") }

    // hide() is a suspend call, so it runs in the coroutine scope. remember keeps one lambda
    // instance until the scope or sheet state changes, so InvestmentBottomSheet is not handed a
    // new callback on every recomposition.
    val hideInvestmentBottomSheet: () -> Unit = remember(coroutineScope, investmentBottomState) {
        {
            coroutineScope.launch {
                investmentBottomState
                    .hide()
            }
        }
    }

    // The country sheet gets its own state, so opening or hiding it does not affect the investment
    // sheet.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The titles are resolved here, during composition, because the select lambdas below run later
    // on click, outside composition. For example, onSelectPlannedInvestment copies
    // plannedInvestmentTitle rather than resolving the key itself.
    val sourceInvestmentTitle = stringResource("verification_fatca_funds_source")
    val amountInvestmentTitle = stringResource("verification_fatca_funds_to_invest")
    val totalInvestmentTitle = stringResource("verification_fatca_annual_income")
    val plannedInvestmentTitle = stringResource("verification_fatca_investment")

    Scaffold(
        modifier = Modifier,
        topBar = {
            ForexAppBar(
                title = stringResource("verification_fatca_title").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        AddressVerificationScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            setAddress = vm::setAddress,
            setCity = vm::setCity,
            setTIN = vm::setTIN,
            showInvestmentBottomSheet = {
                coroutineScope.launch {
                    // Only opens the sheet. The title, values, current key and setter must already
                    // have been set by the matching onSelect callback, and the screen calls that
                    // callback first.
                    investmentBottomState.show()
                }
            },
            onSelectPlannedInvestment = {
                investmentBottomSheetValues = uiState.plannedInvestmentValues
                investmentBottomSheetCurrentValue = uiState.plannedInvestment?.key.orEmpty()
                onInvestmentSelect = vm::setPlannedInvestment
                investmentBottomSheetTitle = plannedInvestmentTitle
            },
            onSelectTotalInvestment = {
                investmentBottomSheetValues = uiState.totalInvestmentValues
                investmentBottomSheetCurrentValue = uiState.totalInvestment?.key.orEmpty()
                onInvestmentSelect = vm::setTotalInvestment
                investmentBottomSheetTitle = totalInvestmentTitle
            },
            onSelectAmountInvestment = {
                investmentBottomSheetValues = uiState.amountInvestmentValues
                investmentBottomSheetCurrentValue = uiState.amountInvestment?.key.orEmpty()
                onInvestmentSelect = vm::setAmountInvestment
                investmentBottomSheetTitle = amountInvestmentTitle
            },
            onSelectSourceInvestment = {
                investmentBottomSheetValues = uiState.sourceInvestmentValues
                investmentBottomSheetCurrentValue = uiState.sourceInvestment?.key.orEmpty()
                onInvestmentSelect = vm::setSourceInvestment
                investmentBottomSheetTitle = sourceInvestmentTitle
            },
            setZipCode = vm::setZipCode,
            showBirthDatePicker = { vm.showDatePicker(true) },
            setIsResident = vm::setIsResident,
            setExposedPerson = vm::setExposedPerson,
            shouldShowTinNumber = uiState.shouldShowTinNumber,
            onSheetShow = { vm.showCountryPicker(true) },
            submit = vm::saveAddress,
            focusManager = focusManager,
        )

        // The sheet is composed only while its state reports visible, so once the hide animation
        // finishes it leaves composition.
        if (investmentBottomState.isVisible) {
            InvestmentBottomSheet(
                modalSheetState = investmentBottomState,
                onHide = hideInvestmentBottomSheet,
                onSelectInvestment = {
                    onInvestmentSelect(it)
                    coroutineScope.launch {
                        // The chosen range is passed to the stored setter before the hide is
                        // launched, so the value is saved even if the closing animation is cut
                        // short.
                        investmentBottomState.hide()
                    }
                },
                investmentRangeData = investmentBottomSheetValues,
                currentValue = investmentBottomSheetCurrentValue,
                title = investmentBottomSheetTitle,
            )
        }

        // This sheet's visibility follows the view-model flag. onSheetShow sets it to true, and it
        // is set back to false by onHide or by the picker's apply and back actions.
        if (uiState.showCountryPicker) {
            ForexBottomSheet(
                containerColor = ForexTheme.colors.primarySurface,
                modalSheetState = modalSheetState,
                onHide = { vm.showCountryPicker(false) },
                dragHandle = true,
                content = {
                    countryPickerContent(
                        focusManager,
                        vm,
                        coroutineScope,
                        modalSheetState,
                        uiState,
                    )
                },
            )
        }

        // With no stored birth date, the picker opens on today's date, converted to the same Long
        // form by convertDateComponentsToLong. Choosing a date and dismissing both clear the flag,
        // so the picker closes either way.
        if (uiState.showDatePicker) {
            ForexDatePicker(
                initialDate = uiState.dateOfBirth ?: convertDateComponentsToLong(LocalDate.now()),
                onDateSelected = {
                    vm.setDateOfBirth(it)
                    vm.showDatePicker(false)
                },
                onDismiss = { vm.showDatePicker(false) },
            )
        }
    }
}

/**
 * A stateless form: it only reads uiState and reports input through callbacks. Every callback
 * defaults to a no-op and the state to a default instance, so only focusManager has to be given,
 * which is what the preview relies on.
 */
@Composable
fun AddressVerificationScreen(
    modifier: Modifier = Modifier,
    uiState: AddressVerificationState = AddressVerificationState(),
    setAddress: (String) -> Unit = {},
    setCity: (String) -> Unit = {},
    setTIN: (String) -> Unit = {},
    showInvestmentBottomSheet: () -> Unit = {},
    onSelectPlannedInvestment: () -> Unit = {},
    onSelectTotalInvestment: () -> Unit = {},
    onSelectAmountInvestment: () -> Unit = {},
    onSelectSourceInvestment: () -> Unit = {},
    setZipCode: (String) -> Unit = {},
    showBirthDatePicker: () -> Unit = {},
    setIsResident: (Boolean) -> Unit = {},
    setExposedPerson: (Boolean) -> Unit = {},
    shouldShowTinNumber: Boolean = true,
    onSheetShow: () -> Unit = {},
    focusManager: FocusManager,
    submit: () -> Unit = {},
) {
    // Each entry is a list of messages, or null when errorInfo is null. A field is marked as an
    // error only when its list is non-empty, and each message is shown as its own ErrorText under
    // the field. The TIN and investment fields have no error entries here.
    val errorFatca = uiState.errorInfo?.citizenship
    val errorCountry = uiState.errorInfo?.country
    val errorCity = uiState.errorInfo?.city
    val errorAddress = uiState.errorInfo?.address
    val errorZipcode = uiState.errorInfo?.zipcode
    val errorBirthday = uiState.errorInfo?.birthday

    // The inner scrolling column takes the space left by weight, and the submit button sits
    // outside the scroll. This keeps the button on screen however long the form gets.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 16.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .weight(1f, false),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource("verification_fatca_subtitle"),
                style = ForexTheme.typography.body1Regular14
                    .copy(color = ForexTheme.colors.secondaryOnLight),
                modifier = Modifier.padding(vertical = 8.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The field is disabled so it cannot be typed into, and the wrapping clickable opens
            // the picker instead. Focus is cleared first so any open keyboard closes before the
            // country sheet appears.
            ForexOutlinedInputText(
                modifier = Modifier.clickable {
                    focusManager.clearFocus()
                    onSheetShow()
                },
                value = uiState.countryOfCitizenshipName,
                onValueChange = {},
                label = stringResource("verify_citizenship")
                    .asUiText,
                isError = !errorFatca.isNullOrEmpty(),
                enabled = false,
                suffix = { ArrowSuffix() },
            )
            errorFatca?.forEach { errorText ->
                ErrorText(errorText)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Country of residence is read-only: it has no click handler and its value comes only
            // from state.
            ForexOutlinedInputText(
                value = uiState.countryOfResidenceName,
                onValueChange = {},
                label = stringResource("verify_country_of_residence")
                    .asUiText,
                isError = !errorCountry.isNullOrEmpty(),
                enabled = false,
            )
            errorCountry?.forEach { errorText ->
                ErrorText(errorText)
            }
            Spacer(modifier = Modifier.height(16.dp))
            ForexOutlinedInputText(
                value = uiState.city,
                onValueChange = { setCity(it) },
                label = stringResource("verification_fatca_city")
                    .asUiText,
                isError = !errorCity.isNullOrEmpty(),
            )
            errorCity?.forEach { errorText ->
                ErrorText(errorText)
            }
            Spacer(modifier = Modifier.height(16.dp))
            ForexOutlinedInputText(
                value = uiState.address,
                onValueChange = { setAddress(it) },
                label = stringResource("verification_fatca_street")
                    .asUiText,
                isError = !errorAddress.isNullOrEmpty(),
            )
            errorAddress?.forEach { errorText ->
                ErrorText(errorText)
            }
            Spacer(modifier = Modifier.height(16.dp))
            ForexOutlinedInputText(
                value = uiState.zipCode,
                onValueChange = { setZipCode(it) },
                label = stringResource("verification_fatca_zip_code")
                    .asUiText,
                isError = !errorZipcode.isNullOrEmpty(),
            )
            errorZipcode?.forEach { errorText ->
                ErrorText(errorText)
            }
            Spacer(modifier = Modifier.height(16.dp))

            // When shouldShowTinNumber is false, the TIN field and the spacer after it are both
            // left out, so the gap does not double.
            if (shouldShowTinNumber) {
                ForexOutlinedInputText(
                    value = uiState.tin,
                    onValueChange = { setTIN(it) },
                    label = stringResource("verification_fatca_tin_number")
                        .asUiText,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // jurisdictionIsBVI chooses the investment questions. When it is false, only the
            // planned-investment field is shown here, above the birth date. When it is true, the
            // annual-income, funds-to-invest and funds-source fields are shown after the birth
            // date.
            if (uiState.jurisdictionIsBVI.not()) {
                ForexOutlinedInputText(
                    modifier = Modifier.clickable {
                        // The order matters: loading this field's data into the shared sheet has
                        // to come before the show call, or the sheet would list the previous
                        // field's options.
                        onSelectPlannedInvestment()
                        showInvestmentBottomSheet()
                    },
                    value = uiState.plannedInvestment?.text.orEmpty(),
                    onValueChange = {},
                    label = stringResource("verification_fatca_investment")
                        .asUiText,
                    enabled = false,
                    suffix = { ArrowSuffix() },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            ForexOutlinedInputText(
                modifier = Modifier.clickable { showBirthDatePicker() },
                value = uiState.formattedDateOfBirth,
                onValueChange = {},
                label = stringResource("verification_fatca_date_of_birth")
                    .asUiText,
                isError = !errorBirthday.isNullOrEmpty(),
                suffix = { ArrowSuffix() },
                enabled = false,
            )

            errorBirthday?.forEach { errorText ->
                ErrorText(errorText)
            }

            // The BVI branch starts with a spacer because the birth-date error texts above end
            // without one, unlike the fields above.
            if (uiState.jurisdictionIsBVI) {
                Spacer(modifier = Modifier.height(16.dp))
                ForexOutlinedInputText(
                    modifier = Modifier.clickable {
                        onSelectTotalInvestment()
                        showInvestmentBottomSheet()
                    },
                    value = uiState.totalInvestment?.text.orEmpty(),
                    onValueChange = {},
                    label = stringResource("verification_fatca_annual_income")
                        .asUiText,
                    enabled = false,
                    suffix = { ArrowSuffix() },
                )
                Spacer(modifier = Modifier.height(16.dp))
                ForexOutlinedInputText(
                    modifier = Modifier.clickable {
                        onSelectAmountInvestment()
                        showInvestmentBottomSheet()
                    },
                    value = uiState.amountInvestment?.text.orEmpty(),
                    onValueChange = {},
                    label = stringResource("verification_fatca_funds_to_invest")
                        .asUiText,
                    enabled = false,
                    suffix = { ArrowSuffix() },
                )
                Spacer(modifier = Modifier.height(16.dp))
                ForexOutlinedInputText(
                    modifier = Modifier.clickable {
                        onSelectSourceInvestment()
                        showInvestmentBottomSheet()
                    },
                    value = uiState.sourceInvestment?.text.orEmpty(),
                    onValueChange = {},
                    label = stringResource("verification_fatca_funds_source")
                        .asUiText,
                    enabled = false,
                    suffix = { ArrowSuffix() },
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Each question section shows the answer held in state and reports a new answer as a
            // Boolean through the matching setter.
            AddressVerificationQuestionSection(
                title = stringResource("verification_fatca_us_uk_resident")
                    .asUiText,
                currentValue = uiState.isResident,
                onSelectAnswer = { setIsResident(it) },
            )

            Spacer(modifier = Modifier.height(24.dp))

            AddressVerificationQuestionSection(
                title = stringResource("verification_fatca_politician")
                    .asUiText,
                currentValue = uiState.exposedPerson,
                onSelectAnswer = { setExposedPerson(it) },
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The button is enabled only while uiState.canSubmit holds. In the route, submit is
        // vm::saveAddress, and a successful save later sets the success flag that leads back
        // through onBack.
        ForexButton(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            enabled = uiState.canSubmit,
            text = stringResource("verification_fatca_confirm")
                .asUiText,
            onClick = { submit() },
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows one validation message indented under its field, in the theme's danger color. A field with
 * several messages gets one of these for each.
 */
@Composable
private fun ErrorText(errorText: String) {
    Text(
        modifier = Modifier.padding(top = 8.dp, start = 16.dp),
        text = errorText,
        color = ForexTheme.colors.dangerousPrimaryButtonDefault,
        style = ForexTheme.typography.caption2Regular12,
    )
}

/**
 * A chevron on tappable read-only fields. contentDescription is null, so accessibility services
 * skip it as decorative.
 */
@Composable
private fun ArrowSuffix() {
    Image(
        painter = painterResource(R.drawable.ic_chevron_24),
        contentDescription = null,
    )
}

/**
 * Renders the form with its default state and no-op callbacks.
 */
@Preview
@Composable
private fun PreviewAddressVerificationScreen() {
    AddressVerificationScreen(focusManager = LocalFocusManager.current)
}

/**
 * The citizenship picker shown in the country sheet; a choice is stored and the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun countryPickerContent(
    focusManager: FocusManager,
    vm: AddressVerificationViewModel,
    coroutineScope: CoroutineScope,
    modalSheetState: SheetState,
    uiState: AddressVerificationState,
) {
    // initCountryCode marks the current citizenship when the picker opens.
    CountryPickerScreen(
        initCountryCode = uiState.countryOfCitizenshipIso,
        focusManager = focusManager,
        onCountryApply = { result ->
            vm.setCountryOfCitizenship(result)
            coroutineScope.launch {
                // The sheet is hidden first, and only then is the flag cleared, so the sheet
                // animates out before the route removes it from composition. Apply and back differ
                // only in that apply stores the chosen country first.
                modalSheetState.hide()
                vm.showCountryPicker(false)
            }
        },
        onBack = {
            coroutineScope.launch {
                modalSheetState.hide()
                vm.showCountryPicker(false)
            }
        },
    )
}
