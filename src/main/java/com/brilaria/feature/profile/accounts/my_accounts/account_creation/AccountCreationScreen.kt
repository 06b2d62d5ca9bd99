/*
 * Shows the screen for creating a trading account of one type and passes the finished choice on to
 * a shared accounts view model. AccountCreationRoute starts the screen's view model once, reads
 * its uiState on every recomposition and keeps three local flags that open the leverage sheet, the
 * swap sheet and the confirmation dialog. AccountCreationScreen only draws what it is given and
 * reports clicks, and these clicks just set those flags. Confirming the dialog calls
 * vm.createAccount. The account is actually created when vm.uiActions delivers a CreateAccount
 * action: the route passes its values to commonVm.createAccount and then leaves through
 * onCreateBack.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexSelectSettingsItem
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.my_accounts.SelfMyAccountsViewModel
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.components.AccountCreationBenefitsCard
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.components.AccountCreationHeader
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.components.AccountCreationScreenShimmer
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils.toAccountLeverageList
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils.toDisplayLeverage
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils.toSwapDisplay
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils.toSwapOptionList

/**
 * Connects the view model, the shared accounts view model and the navigation callbacks. onBack is
 * used only by the close button, and onCreateBack runs after a creation request has been passed
 * on.
 */
@Composable
fun AccountCreationRoute(
    accountType: AccountCreationTypes,
    vm: AccountCreationViewModel = hiltViewModel(),
    commonVm: SelfMyAccountsViewModel,
    onBack: () -> Unit = { },
    onCreateBack: () -> Unit = { },
) {
    // uiState is read again on every recomposition, so changes in the view model show up in the
    // sheets, the dialog and the screen without being collected here.
    val uiState = vm.uiState

    // The Unit key never changes, so init runs once each time the route enters composition. If
    // accountType changes while the route stays on screen, init does not run again.
    LaunchedEffect(Unit) {
        vm.init(accountType.type)
    }

    // With skipPartiallyExpanded set to true, the sheet opens fully and has no half-open state.
    val setLeverageBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These flags are held with remember and not rememberSaveable, so an open sheet or dialog
    // closes again after a configuration change.
    var showSetLeverageBottomSheet by remember { mutableStateOf(false) }

    val setSwapBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSetSwapBottomSheet by remember { mutableStateOf(false) }

    var showCreateAccountDialog by remember { mutableStateOf(false) }

    // CreateAccount is the only action handled here. Its accountType, platformType, currency,
    // leverage and swap values go to commonVm.createAccount unchanged.
    EventObserverEffect(vm.uiActions) {
        when (it) {
            is AccountCreationViewModel.UiAction.CreateAccount -> {
                commonVm.createAccount(
                    accountType = it.accountType,
                    platformType = it.platformType,
                    currency = it.currency,
                    leverage = it.leverage,
                    swap = it.swap
                )
                // Navigation happens right after createAccount returns, in the same handler as the
                // creation call.
                onCreateBack()
            }
        }
    }

    // Because enabled is false, this handler never catches the system back press, so back
    // navigation uses the default behaviour and does not call onBack.
    BackHandler(enabled = false, onBack = onBack)

    // paint comes before systemBarsPadding, so the cropped background of the account type fills
    // the whole area, including behind the system bars, while the content is inset. The
    // transparent containerColor lets the image show through.
    Scaffold(
        modifier = Modifier
            .paint(
                painterResource(accountType.bgRes),
                contentScale = ContentScale.Crop
            )
            .systemBarsPadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // The close button is the only way the screen calls onBack. It sits at the end of
                // the top row and has no content description.
                IconButton(
                    onClick = onBack,
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = forexColors.buttonBasicPrimary
                        )
                    }
                )
            }
        },
        containerColor = Color.Transparent
    ) { paddingValues ->

        if (showSetLeverageBottomSheet) {
            // The choices are rebuilt from uiState.leverageChoices on each recomposition while the
            // sheet is open. Confirming saves the value in the view model and closes the sheet,
            // and dismissing closes it without any change.
            LeverageBottomSheet(
                onDismiss = {
                    showSetLeverageBottomSheet = false
                },
                modalSheetState = setLeverageBottomSheetState,
                leverageList = uiState.leverageChoices.toAccountLeverageList(),
                selectedLeverage = uiState.selectedLeverage,
                onConfirmClicked = {
                    vm.updateLeverage(it)
                    showSetLeverageBottomSheet = false
                },
            )
        }

        // Unlike leverage, a swap choice takes effect as soon as an option is tapped, and the same
        // tap closes the sheet.
        if (showSetSwapBottomSheet) {
            OvernightSwapBottomSheet(
                onDismiss = { showSetSwapBottomSheet = false },
                modalSheetState = setSwapBottomSheetState,
                swapChoices = uiState.swapChoices.toSwapOptionList(),
                selectedSwap = uiState.swap,
                onSwapOptionClicked = {
                    vm.updateSwapValue(it)
                    showSetSwapBottomSheet = false
                }
            )
        }

        if (showCreateAccountDialog) {
            // The title fills its format string with the account type's resolved title. Only
            // onConfirm starts creation, and both buttons close the dialog.
            ForexDialog(
                title = stringResource(
                    "create_account_confirm_dialog_title",
                    arrayOf(with(AccountCreationTypes) { accountType.getTitle() }.asString())
                ).asUiText,
                message = stringResource("create_account_confirm_dialog_description").asUiText,
                dismissText = stringResource("general_cancel").asUiText,
                confirmText = stringResource("general_create").asUiText,
                onConfirm = {
                    vm.createAccount(accountType)
                    showCreateAccountDialog = false
                },
                onDismiss = {
                    showCreateAccountDialog = false
                }
            )
        }

        // The screen receives only display strings and flags. Each of its callbacks only opens a
        // sheet or the dialog.
        AccountCreationScreen(
            modifier = Modifier.padding(paddingValues),
            accountType = accountType,
            isLoading = uiState.loading,
            leverage = uiState.leverage,
            swap = uiState.swap,
            platformType = uiState.platformType,
            isSwapVisible = uiState.isSwapVisible,
            onLeverageSelected = {
                showSetLeverageBottomSheet = true
            },
            onSwapSelected = {
                showSetSwapBottomSheet = true
            },
            onCreateAccountClicked = {
                showCreateAccountDialog = true
            },
        )
    }
}


/**
 * Holds no state of its own, so the preview can render it with fixed values and no-op callbacks.
 */
@Composable
fun AccountCreationScreen(
    modifier: Modifier = Modifier,
    accountType: AccountCreationTypes,
    leverage: String,
    platformType: String,
    isSwapVisible: Boolean,
    isLoading: Boolean,
    swap: String,
    onLeverageSelected: () -> Unit = { },
    onSwapSelected: () -> Unit = { },
    onCreateAccountClicked: () -> Unit = { },
) {
    // The whole column scrolls, so the settings, benefits and button stay reachable on short
    // screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        // Header and settings are grouped so the create button below can be laid out separately
        // and shown only after loading.
        Column {
            AccountCreationHeader(
                title = with(AccountCreationTypes) { accountType.getTitle() },
                description = with(AccountCreationTypes) { accountType.getDescription() }
            )
            Spacer(Modifier.height(24.dp))

            // While loading, a shimmer replaces the settings and benefits. The header stays
            // visible because it depends only on accountType.
            if (isLoading) {
                AccountCreationScreenShimmer()
            } else {

                Text(
                    text = stringResource("settings_title"),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title2SemiBold18
                )
                Spacer(Modifier.height(12.dp))
                // The raw leverage string is formatted for display by toDisplayLeverage, and a tap
                // opens the leverage sheet through onLeverageSelected.
                ForexSelectSettingsItem(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .height(56.dp),
                    text = stringResource("create_account_leverage").asUiText,
                    icon = R.drawable.ic_leverage_24,
                    value = leverage.toDisplayLeverage(),
                    onSelect = onLeverageSelected
                )
                Spacer(Modifier.height(8.dp))
                // Platform type is shown for information only, so no click handler is set
                ForexSelectSettingsItem(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .height(56.dp),
                    text = stringResource("create_account_platform_type_title").asUiText,
                    icon = R.drawable.ic_server,
                    value = platformType.uppercase(),
                )
                // The spacer sits inside the condition, so no extra gap is left when the swap row
                // is hidden.
                if (isSwapVisible) {
                    Spacer(Modifier.height(8.dp))
                    // The swap string is turned into a UiText by toSwapDisplay and resolved here,
                    // and a tap opens the swap sheet.
                    ForexSelectSettingsItem(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .height(56.dp),
                        text = stringResource("create_account_swap_overnight_button").asUiText,
                        icon = R.drawable.ic_swap_24,
                        value = swap.toSwapDisplay().asString(),
                        onSelect = onSwapSelected
                    )
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource("create_account_key_features"),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title2SemiBold18
                )
                Spacer(Modifier.height(12.dp))
                // The benefits come from the account type alone, not from uiState.
                AccountCreationBenefitsCard(
                    benefits = with(AccountCreationTypes) { accountType.getBenefits() }
                )
            }
        }
        // Hiding the button while loading means the confirmation dialog cannot open before the
        // settings are shown.
        if (!isLoading) {
            Spacer(Modifier.weight(1f))
            ForexButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource("create_account_button").asUiText,
                onClick = onCreateAccountClicked
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Renders the loaded state with the swap row visible, using fixed sample values and the default
 * empty callbacks.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        AccountCreationScreen(
            accountType = AccountCreationTypes.CLASSIC_PRO,
            leverage = "1:100",
            platformType = "mt5",
            swap = "No Swap-Free",
            isLoading = false,
            isSwapVisible = true
        )
    }
}
