/*
 * Hilt view model for the discovery screen that keeps three separate streams. The selected tab is
 * its own StateFlow, the personal-data state lives in UiState, and the account header is read
 * straight from the banner observer. The banner observer and the personal-data use case are wired
 * up in init. The remaining methods only forward calls to the technical-analysis component and the
 * analytics interactor.
 */
package com.brilaria.feature.self_trading.discovery.components

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.analytics.AnalyticsScreenInteractor
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent
import com.brilaria.core.domain.trade.Article
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoveryViewModel @Inject constructor(
    private val accountBannerObserver: AccountBannerObserver,
    private val analyticsScreenInteractor: AnalyticsScreenInteractor,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    private val technicalAnalysisComponent: TechnicalAnalysisComponent
) : StatefulViewModel<DiscoveryViewModel.UiState>(UiState()) {

    /**
     * Starts on CALENDAR and sits outside UiState, so the screen must collect selectedTab on its
     * own.
     */
    private val _selectedTab = MutableStateFlow(DiscoveryTab.CALENDAR)
    val selectedTab: StateFlow<DiscoveryTab> = _selectedTab.asStateFlow()

    /**
     * Reports HAS_PERSONAL_DATA until the use case emits its first value.
     */
    data class UiState(
        val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA
    )

    val accountHeaderData: StateFlow<AccountInfoUiState>
        get() = accountBannerObserver.accountHeaderData

    init {
        // Receives viewModelScope, so the observer's work is bound to this view model's lifetime.
        accountBannerObserver.setupAccountBanner(viewModelScope)
        viewModelScope.launch {
            // The empty collector keeps the header flow subscribed while the view model lives.
            // Consumers read the values through accountHeaderData.
            accountBannerObserver.accountHeaderData.collect { }
        }
        viewModelScope.launch {
            // Each emission replaces only personalDataState in state. collectLatest cancels any
            // unfinished handling of an older value.
            getPersonalDataStateUseCase().collectLatest { uiState ->
                state = state.copy(personalDataState = uiState)
            }
        }
    }

    fun setActiveArticle(article: Article) {
        technicalAnalysisComponent.setTechnicalAnalysisArticle(article)
    }

    fun updateTab(tab: DiscoveryTab) {
        // Selecting the already-current tab emits nothing, because StateFlow skips values equal to
        // the current one.
        _selectedTab.update { tab }
    }

    fun logOnScroll(scrolledItems: Int) {
        analyticsScreenInteractor.onAnalyticsScroll(scrolledItems)
    }

    fun logTabChange(tab: DiscoveryTab) {
        // CALENDAR and any other unlisted tab fall to else, so no analytics event is sent for
        // them.
        when (tab) {
            DiscoveryTab.TRADE_IDEAS -> analyticsScreenInteractor.onOpenTradeIdeasTab()
            DiscoveryTab.FOREX -> analyticsScreenInteractor.onOpenForexTab()
            DiscoveryTab.STOCKS -> analyticsScreenInteractor.onOpenStocksTab()
            DiscoveryTab.COMMODITIES -> analyticsScreenInteractor.onOpenCommoditiesTab()
            DiscoveryTab.INDICES -> analyticsScreenInteractor.onOpenIndicesTab()
            DiscoveryTab.CRYPTO -> analyticsScreenInteractor.onOpenCryptoTab()
            else -> {}
        }
    }
}
