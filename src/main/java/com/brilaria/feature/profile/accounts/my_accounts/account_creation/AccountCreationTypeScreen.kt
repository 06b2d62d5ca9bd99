/*
 * Shows a screen for picking which kind of account to create. The route reads the view model's
 * uiState and shows a shimmer placeholder while it is loading. Once loading ends, it shows the
 * selectable list, using the popular type from that state. The list pairs each card type with its
 * creation type and puts the popular pair first. A click on a card passes that pair's creation
 * type to the navigation callback, and the app bar's navigate action calls onBack.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.components.AccountCreationTypeScreenShimmer
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.components.AccountTypeCard
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.ChooseAccountType

/**
 * Every parameter has a default, so callers can omit the callbacks and the view model is obtained
 * through Hilt.
 */
@Composable
internal fun AccountCreationTypeRoute(
    onBack: () -> Unit = {},
    vm: AccountCreationTypeViewModel = hiltViewModel(),
    navigateToAccountCreation: (AccountCreationTypes) -> Unit = {},
) {
    val uiState = vm.uiState
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("select_account_type_title").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { padding ->
        if (uiState.isLoading) {
            // Only the loading flag is checked here, so popularAccountType is read only after
            // loading is false.
            AccountCreationTypeScreenShimmer()
        } else {
            // The Scaffold's inner padding is applied through the modifier, so the list starts
            // below the app bar.
            AccountCreationTypeScreen(
                Modifier.padding(padding),
                uiState.popularAccountType,
                navigateToAccountCreation
            )
        }
    }
}

@Composable
fun AccountCreationTypeScreen(
    modifier: Modifier = Modifier,
    popularAccountType: AccountCreationTypes,
    navigateToAccountCreation: (AccountCreationTypes) -> Unit = {},
) {
    // Built once with no keys and reused across recompositions, since the pairs never change.
    val accountTypes = remember {
        listOf<Pair<ChooseAccountType, AccountCreationTypes>>(
            Pair(
                ChooseAccountType.CLASSIC_PRO,
                AccountCreationTypes.CLASSIC_PRO
            ),
            Pair(
                ChooseAccountType.CENT_PRO,
                AccountCreationTypes.CENT_PRO
            ),
            Pair(
                ChooseAccountType.CLASSIC_STANDARD,
                AccountCreationTypes.CLASSIC_STANDARD
            ),
            Pair(
                ChooseAccountType.CENT_STANDARD,
                AccountCreationTypes.CENT_STANDARD
            ),
            Pair(
                ChooseAccountType.DEMO,
                AccountCreationTypes.DEMO
            ),
        )
    }
    // The popular account type is moved to the top of the list
    val sortedAccountTypes = remember(key1 = popularAccountType) {
        // Descending on a Boolean puts true before false, and the sort is stable, so the other
        // entries keep their order. For example, with CENT_STANDARD as popular the order becomes
        // CENT_STANDARD, CLASSIC_PRO, CENT_PRO, CLASSIC_STANDARD, DEMO.
        accountTypes.sortedByDescending { it.second == popularAccountType }
    }
    // Padding comes before verticalScroll, so the 16dp inset stays fixed while the content scrolls
    // inside it.
    Column(
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Each card navigates with its own creation type. Only the popular one is marked popular,
        // and none are if it is absent from the list.
        sortedAccountTypes.forEach { val (chooseAccountType, creationType) =  it
            AccountTypeCard(
                chooseAccountType = chooseAccountType,
                isPopular = creationType == popularAccountType,
                onCardClicked = { navigateToAccountCreation(creationType) },
            )
            // Added after every card, including the last one, which leaves a 16dp gap at the
            // bottom of the list.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // CLASSIC_PRO is already the first entry, so the preview shows the original order with the
        // first card marked popular.
        AccountCreationTypeScreen(modifier = Modifier, popularAccountType = AccountCreationTypes.CLASSIC_PRO)
    }
}
