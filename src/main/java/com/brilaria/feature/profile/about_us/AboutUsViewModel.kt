/*
 * Holds the state of the About Us screen and exposes it as a read-only StateFlow. The initial
 * state already carries the localized description paragraphs, while the numbers and chart stay at
 * their defaults. On construction, one coroutine fetches the statistics and then the chart data,
 * merging each success into the state with update. Only the chart result clears loading, whether
 * the statistics call failed or not.
 */
package com.brilaria.feature.profile.about_us

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.profile.about_us.GetAboutUsStatisticsUseCase
import com.brilaria.core.domain.profile.about_us.GetUserCountChartDataUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val getAboutUsStatisticsUseCase: GetAboutUsStatisticsUseCase,
    private val getUserCountChartDataUseCase: GetUserCountChartDataUseCase,
    private val localization: Localization,
) :
    ViewModel() {

    /**
     * Subtracted from the device's current calendar year to get yearsInTheMarket.
     */
    companion object {
        const val OPERATIONAL_SINCE_YEAR = 2007
    }

    /**
     * Paragraphs are resolved through localization once, when the view model is built, and kept in
     * the order of the keys listed.
     */
    private val _uiState = MutableStateFlow(
        AboutUsState(
            descriptionParagraphList = listOf(
                localization.get("profile_section_about_us_description_exists_since").asUiText,
                localization.get("profile_section_about_us_description_founded").asUiText,
                localization.get("profile_section_about_us_description_vision").asUiText,
                localization.get("profile_section_about_us_description_growth").asUiText,
                localization.get("profile_section_about_us_description_invest").asUiText,
                localization.get("profile_section_about_us_description_application").asUiText,
                localization.get("profile_section_about_us_description_registration_bvi").asUiText,
                localization.get("profile_section_about_us_description_registration_grenadines").asUiText,
                localization.get("profile_section_about_us_description_partnership").asUiText,
                localization.get("profile_section_about_us_description_trademarks").asUiText,
                localization.get("profile_section_about_us_description_risk").asUiText,
                localization.get("profile_section_about_us_description_unavailable_regions").asUiText,
            ),
        ),
    )

    val uiState: StateFlow<AboutUsState> = _uiState.asStateFlow()

    init {
        // Both requests run one after the other in a single coroutine, so the chart request starts
        // only after the statistics result is handled; the work is cancelled with viewModelScope.
        viewModelScope.launch {
            // A failure is ignored here: the counters keep their zero defaults, and loading stays
            // true until the chart request finishes.
            getAboutUsStatisticsUseCase.invoke(Unit).fold(
                onError = { _, _ -> },
                onSuccess = {
                    _uiState.update { prevState ->
                        prevState.copy(
                            openedAccounts = it.accounts,
                            totalOrders = it.totalOrders,
                            openedOrders = it.openedOrders,
                            yearsInTheMarket = Calendar.getInstance()
                                .get(Calendar.YEAR) - OPERATIONAL_SINCE_YEAR,
                        )
                    }
                },
            )

            // Both branches set loading to false, so the screen leaves its loading state even when
            // the chart data fails.
            getUserCountChartDataUseCase.invoke(Unit).fold(
                onError = { _, _ -> _uiState.update { state -> state.copy(loading = false) } },
                onSuccess = {
                    _uiState.update { prevState ->
                        prevState.copy(
                            loading = false,
                            userChartData = it.valueList,
                            userChartKeys = it.keyList,
                            userChartMaxValue = it.valueList.maxOrNull()?.toFloat() ?: 0f,
                            userChartMinValue = it.valueList.minOrNull()?.toFloat() ?: 0f,
                        )
                    }
                },
            )
        }
    }

    /**
     * Chart defaults hold one placeholder value and one empty key, so the lists are non-empty
     * before data arrives.
     */
    data class AboutUsState(
        val loading: Boolean = true,
        val descriptionParagraphList: List<UiText> = listOf(),
        val userChartData: List<Double> = listOf(0.0),
        val userChartKeys: List<String> = listOf(""),
        val userChartMaxValue: Float = 0.0f,
        val userChartMinValue: Float = 0.0f,
        val openedAccounts: Int = 0,
        val totalOrders: Int = 0,
        val openedOrders: Int = 0,
        val yearsInTheMarket: Int = 0,
    )
}
