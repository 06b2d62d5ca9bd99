/*
 * Shows a multi-step questionnaire whose steps live in a nested NavHost with its own
 * NavController, under an app bar that shows progress. KycQuestionnaireRoute links a view model
 * and that controller in both directions. It reports the route of each new back stack entry to the
 * view model. It also turns each NavigateTo action into a call to the matching step's navigate
 * helper, while ExitQuestionnaire calls onBack. The view model's uiState drives the app bar
 * progress and a full-screen loading overlay, and KycQuestionnaireScreen only renders, so it can
 * run on its own with defaults, as the preview does.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.navigation.beneficialOwnerScreen
import com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.navigation.navigateToBeneficialOwnerScreen
import com.brilaria.feature.profile.kyc.questionnaire.components.ForexStepIndicatorAppBar
import com.brilaria.feature.profile.kyc.questionnaire.financial.gross_annual_income.navigation.grossAnnualScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.gross_annual_income.navigation.navigateToGrossAnnualScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.investment_goal.navigation.investmentGoalScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.investment_goal.navigation.navigateToInvestmentGoalScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.net_worth.navigation.netWorthScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.net_worth.navigation.navigateToNetWorthScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.origin_of_funds.navigation.navigateToOriginOfFundsScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.origin_of_funds.navigation.originOfFundsScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.planned_investment.navigation.navigateToPlannedInvestmentScreen
import com.brilaria.feature.profile.kyc.questionnaire.financial.planned_investment.navigation.plannedInvestmentScreen
import com.brilaria.feature.profile.kyc.questionnaire.model.Destination
import com.brilaria.feature.profile.kyc.questionnaire.professional.company_info.navigation.companyInfoScreen
import com.brilaria.feature.profile.kyc.questionnaire.professional.company_info.navigation.navigateToCompanyInfo
import com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.navigation.navigateToProfessionalStatus
import com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.navigation.professionalStatusScreen
import com.brilaria.feature.profile.kyc.questionnaire.sign.navigation.navigateToSignScreen
import com.brilaria.feature.profile.kyc.questionnaire.sign.navigation.signScreen
import com.brilaria.feature.profile.kyc.questionnaire.trading_experience.navigation.navigateToTradingExperienceScreen
import com.brilaria.feature.profile.kyc.questionnaire.trading_experience.navigation.tradingExperienceScreen
import kotlinx.coroutines.flow.collectLatest

/**
 * The nested controller is created here so that both effects and the screen work on the same
 * instance, and sharedVmEntry is passed unchanged to every step screen.
 */
@Composable
fun KycQuestionnaireRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel(),
    sharedVmEntry: NavBackStackEntry,
    onBack: () -> Unit,
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // Remembered across recompositions; a new controller on each recomposition would lose the step
    // back stack.
    val navController = rememberNavController()

    // Keyed on Unit, so collection starts once when the route enters composition and stops when it
    // leaves. collectLatest cancels work on an older entry when a newer one arrives. A null route
    // is passed as an empty string rather than skipped.
    LaunchedEffect(Unit){
        navController.currentBackStackEntryFlow.collectLatest {
            vm.onDestinationChanged(it.destination.route.orEmpty())
        }
    }

    // Handle side-effects (navigation, back press)
    LaunchedEffect(Unit) {
        // Actions are handled in the order they arrive. Navigation runs on the nested controller,
        // so it only moves between steps, and leaving the questionnaire is left to the caller
        // through onBack.
        vm.uiActions.collect { action ->
            when (action) {
                KycQuestionnaireViewModel.UiActions.ExitQuestionnaire -> onBack()
                is KycQuestionnaireViewModel.UiActions.NavigateTo -> when (action.destination) {
                    Destination.PROFESSIONAL_STATUS -> navController.navigateToProfessionalStatus()
                    Destination.COMPANY_INFO -> navController.navigateToCompanyInfo()
                    Destination.GROSS_ANNUAL -> navController.navigateToGrossAnnualScreen()
                    Destination.NET_WORTH -> navController.navigateToNetWorthScreen()
                    Destination.PLANNED_INVESTMENT -> navController.navigateToPlannedInvestmentScreen()
                    Destination.ORIGIN_OF_FUNDS -> navController.navigateToOriginOfFundsScreen()
                    Destination.INVESTMENT_GOALS -> navController.navigateToInvestmentGoalScreen()
                    Destination.TRADING_EXPERIENCE -> navController.navigateToTradingExperienceScreen()
                    Destination.BENEFICIAL_OWNER -> navController.navigateToBeneficialOwnerScreen()
                    Destination.SIGN -> navController.navigateToSignScreen()
                }
            }
        }
    }

    // The loading indicator is the later child of the Box, so it draws over the whole screen while
    // uiState.loading is true.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        KycQuestionnaireScreen(
            modifier = Modifier,
            uiState = uiState,
            onBack = onBack,
            sharedVmEntry = sharedVmEntry,
            navController = navController,
        )

        if (uiState.loading) {
            ForexFullScreenLoadingIndicator()
        }
    }
}

/**
 * Every parameter has a default, so this composes with an empty UiState, no shared entry and a
 * fresh controller.
 */
@Composable
fun KycQuestionnaireScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.UiState = KycQuestionnaireViewModel.UiState(),
    sharedVmEntry: NavBackStackEntry? = null,
    onBack: () -> Unit = {},
    navController: NavHostController = rememberNavController(),
) {
    // Back first tries to pop the nested graph. navigateUp returns false at the start destination,
    // so from company info back returns to professional status, and from professional status it
    // calls onBack and leaves. Exit always calls onBack directly, whatever step is showing.
    Scaffold(
        topBar = { ForexStepIndicatorAppBar(
            progress = uiState.progress,
            maxProgress = uiState.maxProgress,
            onBack = {
                if (!navController.navigateUp()) onBack()
            },
            onExit = onBack,
        ) },
        containerColor = ForexTheme.colors.primaryBackground
    ) { innerPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The start destination is a literal string and must equal the route that
            // professionalStatusScreen registers; otherwise the graph has no valid start.
            NavHost(
                navController = navController,
                startDestination = "professional_status_route",
            ) {
                // Every step gets the same sharedVmEntry as vmEntry. The order of registration
                // does not set the order of steps, which comes only from the NavigateTo actions.
                professionalStatusScreen(vmEntry = sharedVmEntry)
                companyInfoScreen(vmEntry = sharedVmEntry)
                grossAnnualScreen(vmEntry = sharedVmEntry)
                netWorthScreen(vmEntry = sharedVmEntry)
                plannedInvestmentScreen(vmEntry = sharedVmEntry)
                originOfFundsScreen(vmEntry = sharedVmEntry)
                investmentGoalScreen(vmEntry = sharedVmEntry)
                tradingExperienceScreen(vmEntry = sharedVmEntry)
                beneficialOwnerScreen(vmEntry = sharedVmEntry)
                signScreen(vmEntry = sharedVmEntry)
            }
        }
    }
}

/**
 * Relies on the defaults of KycQuestionnaireScreen, so it needs no view model, no shared entry and
 * no outer navigation.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    ForexTheme {
        KycQuestionnaireScreen()
    }
}
