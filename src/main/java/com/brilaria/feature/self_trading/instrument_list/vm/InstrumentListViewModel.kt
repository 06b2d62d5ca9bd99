/*
 * Holds the state of a trading instrument list screen and rebuilds it from several streams:
 * instruments for the selected category, search results, the list of categories, account header
 * data and personal data state. Every stream writes into one shared UiState flow by copying it, so
 * each writer changes only its own fields. Category items reach the screen only while
 * startListeningToTicks is active, and that collector is also the only place that clears the
 * loading flag. Group subscriptions are remembered in one field, so asking again for the same
 * category does nothing.
 */
package com.brilaria.feature.self_trading.instrument_list.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.core.domain.instruments.model.InstrumentUnsubscribeData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.trading.TradingAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.trading.events.TradingEditInstrumentOrderEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSearchInstrumentsEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.di.DefaultDispatcher
import com.brilaria.common.fold
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.usecase.FetchAllInstrumentsUseCase
import com.brilaria.core.domain.instruments.usecase.GetInstrumentsCategoriesUseCase
import com.brilaria.core.domain.instruments.usecase.GetOrderMapUseCase
import com.brilaria.core.domain.instruments.usecase.ObserveInstrumentsByCategoryUseCase
import com.brilaria.core.domain.instruments.usecase.ObserveInstrumentsBySearchQueryUseCase
import com.brilaria.core.domain.instruments.usecase.SaveOrderMapUseCase
import com.brilaria.core.domain.instruments.usecase.SubscribeInstrumentGroupUseCase
import com.brilaria.core.domain.instruments.usecase.SubscribeToInstrumentUseCase
import com.brilaria.core.domain.instruments.usecase.UnsubscribeToInstrumentUseCase
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUpdateUseCase
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.UiText
import com.brilaria.feature.self_trading.shared_data.components.instruments.mapper.InstrumentItemMapper
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

/**
 * Account banner members such as setupAccountBanner and accountHeaderData come from the injected
 * AccountBannerObserver through interface delegation. Members marked internal can be read and
 * changed by other code in the same module.
 */
@HiltViewModel
class InstrumentListViewModel @Inject constructor(
    accountBannerObserverImpl: AccountBannerObserver,
    observeInstrumentsByCategoryUseCase: ObserveInstrumentsByCategoryUseCase,
    observeInstrumentsBySearchQueryUseCase: ObserveInstrumentsBySearchQueryUseCase,
    getInstrumentsCategoriesUseCase: GetInstrumentsCategoriesUseCase,
    observeTicksUpdateUseCase: ObserveTicksUpdateUseCase,
    internal val instrumentsMapper: InstrumentItemMapper,
    internal val subscribeInstrumentGroupUseCase: SubscribeInstrumentGroupUseCase,
    internal val subscribeToInstrumentUseCase: SubscribeToInstrumentUseCase,
    internal val unsubscribeToInstrumentUseCase: UnsubscribeToInstrumentUseCase,
    internal val tickProvider: TickProvider,
    private val fetchAllInstrumentsUseCase: FetchAllInstrumentsUseCase,
    internal val getOrderMapUseCase: GetOrderMapUseCase,
    private val saveOrderMapUseCase: SaveOrderMapUseCase,
    private val tradingAnalyticsInteractor: TradingAnalyticsInteractor,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    private val eventSender: AnalyticsEventSender,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ViewModel(), AccountBannerObserver by accountBannerObserverImpl {
    /**
     * An immutable snapshot of the screen; every change makes a new copy inside _uiState.update.
     */
    data class UiState(
        val headerData: AccountInfoUiState? = null,

        val allAvailableFilters: Set<InstrumentCategory> = emptySet(),
        val selectedFilter: InstrumentCategory? = null,

        val marketTradeDirection: MarketTradeDirection = MarketTradeDirection.BUY,

        val accountId: String? = null,
        val maxFundsReached: Boolean = false,
        val isDemoAccount: Boolean = false,
        val webViewEncodedUrl: String? = null,

        val searchQuery: String = "",

        val isAllInstrumentsLoading: Boolean = true,
        val instrumentItemsByCategory: Set<InstrumentItem> = emptySet(),
        val instrumentItemsBySearchQuery: List<InstrumentItem> = emptyList(),

        val errorMessage: UiText? = null,
        val openUnsubscribeWarningDialog: String? = null,

        val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA,
    ) {
        //found that we can Show category Empty State
        val canShowFavoritesEmptyState: Boolean
            get() = selectedFilter is FavoriteCategory && instrumentItemsByCategory.isEmpty() && searchQuery.isBlank() && !isAllInstrumentsLoading

        //found that we can show search Empty State
        val canShowSearchEmptyState: Boolean
            get() = instrumentItemsBySearchQuery.isEmpty()
    }

    /**
     * update retries its copy when another writer got there first, so collectors that change
     * different fields on other dispatchers do not overwrite each other.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Holds at most one running tick collector, the one started last by startListeningToTicks.
     */
    private var _tickUpdateJob: Job? = null

    /**
     * Cancelling and then clearing the field means repeated calls do nothing.
     */
    private fun stopTicksUpdate() {
        _tickUpdateJob?.cancel()
        _tickUpdateJob = null
    }

    sealed class UiAction {
        /**
         * The only action so far, with no data attached.
         */
        data object OnFilterChanged : UiAction()
    }

    /**
     * Has no replay and no buffer, so emit waits for active collectors and a value emitted with
     * none is dropped.
     */
    internal val _uiAction = MutableSharedFlow<UiAction>()

    /**
     * The category last sent to subscribeInstrumentGroupUseCase. It is set before that call, so a
     * call that fails still counts as done.
     */
    internal var _subscribedCategory: InstrumentCategory? = null

    /**
     * Starts at the favorites category; changing it restarts the category query and turns the
     * loading flag back on.
     */
    internal val _selectedCategory = MutableStateFlow<InstrumentCategory>(FavoriteCategory)
    private val _searchQuery = MutableStateFlow("")

    /**
     * Upstream ticks stay active for 5 seconds after the last collector leaves, so a quick stop
     * and restart does not open the source again. With replay 0, a new collector sees only ticks
     * that arrive later.
     */
    private val _updateLatestTicks = observeTicksUpdateUseCase()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            replay = 0
        )

    /**
     * Mapped items for the current category without tick prices; they reach the UI only through
     * startListeningToTicks.
     */
    private val _allInstrumentsByCategory =
        MutableStateFlow<Set<InstrumentItem>>(emptySet())

    init {
        // The banner is set up first, so accountHeaderData can be collected below.
        setupAccountBanner(viewModelScope)
        viewModelScope.launch {
            // Only an error handler is given to fold, so a successful fetch changes nothing here;
            // its data arrives through the observe streams.
            val result = fetchAllInstrumentsUseCase(Unit)
            result.fold(
                onError = FetchInstrumentsErrorHandler(this@InstrumentListViewModel)
            )
        }

        //find instruments by card category
        observeInstrumentsByCategoryUseCase(_selectedCategory)
            .onEach { instruments ->
                _allInstrumentsByCategory.update {
                    // The mapper gets the category that is selected when the list arrives, read
                    // from the flow's current value.
                    val instrumentItems =
                        instrumentsMapper.mapInstrumentAllItems(
                            instruments,
                            _selectedCategory.value
                        )
                    // Converting to a set merges items that are equal to each other.
                    instrumentItems.toSet()
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)

        //find instruments by search query
        observeInstrumentsBySearchQueryUseCase(_searchQuery)
            .onEach { instruments ->
                _uiState.update {
                    // Search results stay a list, keeping the order returned by the use case.
                    it.copy(
                        instrumentItemsBySearchQuery = instrumentsMapper.mapInstrumentAllItems(
                            instruments
                        )
                    )
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)

        //sets available instrument category filter
        getInstrumentsCategoriesUseCase()
            .onEach { categories ->
                _uiState.update { it.copy(allAvailableFilters = categories) }
            }
            .launchIn(viewModelScope)

        //sets account header data state
        accountHeaderData
            .onEach { info ->
                _uiState.update { it.copy(headerData = info) }
            }.launchIn(viewModelScope)

        //when selected category (card category) switches, isLoading value is switching too
        viewModelScope.launch {
            // A StateFlow also sends its current value, so this runs once at start and again for
            // each new category. Only the tick collector sets the flag back to false.
            _selectedCategory.collectLatest {
                _uiState.update { state -> state.copy(isAllInstrumentsLoading = true) }
            }
        }

        //check if user has personal data
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer state arrives.
            getPersonalDataStateUseCase().collectLatest { state ->
                _uiState.update { it.copy(personalDataState = state) }
            }
        }

        //search query debounce
        val debounceQueries = _searchQuery.debounce(3000)
        // Only a query that stays unchanged for 3 seconds gets through. For example, typing "eur"
        // and then "eurusd" within 3 seconds passes only "eurusd", and a blank query is never
        // logged.
        val queryFilter = debounceQueries.filter { it.isNotBlank() }
        //send analytics for the debounced search query
        queryFilter.onEach {
            // Runs once for each debounced non-blank query.
            eventSender.log(TradingSearchInstrumentsEvent(it))
        }.launchIn(viewModelScope)
    }

    /**
     * Selects which category is currently shown on the screen
     */
    fun onFilterSelected(category: InstrumentCategory) = viewModelScope.launch {
        // Both steps run one after the other in the same coroutine, so the updater starts only
        // after the action returns.
        OnFilterSelectedAction(category, this@InstrumentListViewModel)(this)
        CategoryUpdater(this@InstrumentListViewModel)(category)
    }

    /**
     * Subscribes to the instrument group of the given category, unless it is already subscribed
     */
    fun subscribeToCategory(category: InstrumentCategory) = viewModelScope.launch {
        // Compares with equals, so selecting the same category again skips the network
        // subscription.
        if (_subscribedCategory == category) return@launch

        _subscribedCategory = category

        subscribeInstrumentGroupUseCase(category)
    }

    /**
     * Subscribes to the currently selected category
     * Works similar to subscribeToCategory
     */
    fun subscribeToSelectedCategory() = viewModelScope.launch {
        // Reads the category that is selected when the coroutine runs, which may differ from the
        // one selected when the call was made.
        val category = _selectedCategory.value
        if (_subscribedCategory == category) return@launch

        _subscribedCategory = category

        subscribeInstrumentGroupUseCase(category)
    }

    /**
     * Starts listening to tick updates and fills the category items with the latest prices
     */
    fun startListeningToTicks() {
        // Stopping first keeps at most one collector writing category items.
        stopTicksUpdate()
        _tickUpdateJob = viewModelScope.launch {
            // combine needs one value from each side before it emits. After that it sends the
            // latest category set again on every tick or set change. The tick value itself is
            // ignored; it only triggers a new mapping.
            _allInstrumentsByCategory
                .combine(_updateLatestTicks) { instruments, _ -> instruments }
                .let { TickMappedInstruments(it, this@InstrumentListViewModel) }
                .flowOn(defaultDispatcher)
                .collectLatest { itemSet ->
                    _uiState.update {
                        // The first emission after a category change ends the loading state.
                        it.copy(
                            instrumentItemsByCategory = itemSet,
                            isAllInstrumentsLoading = false
                        )
                    }
                }
        }
    }

    /**
     * Compares the current category items and the new list in iteration order, so a pure reorder
     * counts as a change and logs the edit event. The order is saved whether or not it changed.
     */
    fun saveFavoriteListOrder(items: List<InstrumentItem>) {
        val oldList = _uiState.value.instrumentItemsByCategory
        val newList = items

        if (oldList.toList() != newList) {
            eventSender.log(TradingEditInstrumentOrderEvent())
        }
        // Only instrument names are saved, in the new order.
        val names = newList
            .map { it.name }

        viewModelScope.launch {
            saveOrderMapUseCase(names)
        }
    }

    /**
     * stops listening to ticks
     */
    fun stopListeningToTicks() {
        // The public way to end the job started by startListeningToTicks.
        stopTicksUpdate()
    }

    /**
     * toggles the market trade direction between buy and sell
     */
    fun onMarketTradeDirectionToggle() {
        // The when has no else branch and covers both directions, so a new direction value would
        // not compile here until it is handled.
        _uiState.update {
            it.copy(
                marketTradeDirection = when (it.marketTradeDirection) {
                    MarketTradeDirection.BUY -> MarketTradeDirection.SELL
                    MarketTradeDirection.SELL -> MarketTradeDirection.BUY
                }
            )
        }
    }

    /**
     * Toggles the subscription to an instrument
     */
    fun onToggleSubscribe(instrumentName: String, isFavorite: Boolean, hasOrders: Boolean) =
        viewModelScope.launch(block = ToggleSubscribeAction(isFavorite, this, instrumentName, hasOrders))

    /**
     * Null closes the dialog; any other string is stored as given for the dialog to use.
     */
    fun changeUnsubscribeWarningDialogState(state: String?) {
        _uiState.update {
            it.copy(
                openUnsubscribeWarningDialog = state
            )
        }
    }

    /**
     * Updates the search query
     */
    fun onSearchQueryChanged(query: String) {
        // The flow drives both the search query and the debounced analytics; the state copy keeps
        // the text field in sync.
        _searchQuery.value = query

        _uiState.update { it.copy(searchQuery = query) }
    }

    /**
     * Called after the error has been shown, so the same message is not shown twice.
     */
    fun clearErrorMessage() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun onStartedTypingInSearch() {
        // Logs right away when typing starts, separately from the debounced per-query event.
        tradingAnalyticsInteractor.onSearchInstruments()
    }

}
