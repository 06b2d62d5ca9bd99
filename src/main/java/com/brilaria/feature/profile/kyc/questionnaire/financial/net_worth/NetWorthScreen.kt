/*
 * Shows the net-worth step of the KYC financial questionnaire. The route collects the shared view
 * model's financial state and passes it, with the change callback, to a stateless screen. The
 * screen shows a title and then a lazy list: a hint, one option button per range option with the
 * stored net worth marked, and a closing note. Tapping a button passes that option to
 * onNetWorthChanged.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.net_worth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.components.OptionButton
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.FinancialRangeType

@Composable
fun NetWorthIncomeRoute(vm: KycQuestionnaireViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, and reading .value in the call below recomposes the screen
    // on each new state.
    val uiState = vm.financialUiState.collectAsStateWithLifecycle()
    NetWorthIncomeScreen(
        uiState = uiState.value,
        onNetWorthChanged = vm::onNetWorthChanged
    )
}

/**
 * Every parameter has a default, so the screen can be built with no view model and no arguments.
 */
@Composable
fun NetWorthIncomeScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.FinancialUiState = KycQuestionnaireViewModel.FinancialUiState(),
    onNetWorthChanged: (FinancialRangeType) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ForexTheme.colors.primaryBackground)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource("kyc_intro_financial_information_net_worth"),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title2SemiBold18
        )

        LazyColumn {
            item {
                Text(
                    text = stringResource(LocKey.GeneralTapOneOption),
                    color = ForexTheme.colors.secondaryOnNeutral,
                    style = ForexTheme.typography.caption2Regular12
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Items are addressed by count and index with no keys, so each item's identity follows
            // its position in rangeOptions.
            items(uiState.rangeOptions.size) { index ->
                val option = uiState.rangeOptions[index]
                val title = stringResource(option.textKey).asUiText
                // Selection is plain equality, so if netWorth equals none of the options, no
                // button is shown as selected.
                val isSelected = option == uiState.netWorth
                OptionButton(
                    title = title,
                    isSelected = isSelected,
                    onClick = { onNetWorthChanged(option) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The note is the last list item, so it scrolls with the options instead of staying
            // pinned.
            item {
                Text(
                    text = stringResource(LocKey.GeneralKycFinancialWillChangeOver30Sec),
                    color = ForexTheme.colors.primaryOnGrey,
                    style = ForexTheme.typography.body1Regular14
                )
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    ForexTheme(
        darkTheme = true,
    ) {
    }
}

/**
 * Localization keys of this screen's hint and note.
 */
private object LocKey {
    const val GeneralTapOneOption = "general_tap_one_option"
    const val GeneralKycFinancialWillChangeOver30Sec = "general_kyc_financial_will_change_over_30_sec"
}
