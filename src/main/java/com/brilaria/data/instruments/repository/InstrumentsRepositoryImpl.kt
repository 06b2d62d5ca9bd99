/*
 * Keeps one in-memory map from category to instrument lists. The FavoriteCategory entry holds the
 * subscribed instruments, and SectionCategory entries hold the instruments of each type and
 * subgroup. The map is filled from three sources: loadInstrumentCategories adds sections from the
 * service, session status changes replace or clear the favorites, and socket updates pass through
 * updateInstrument, which rewrites both the favorites and the instrument's section. Every public
 * flow is derived from that single StateFlow, and each write copies the previous map inside
 * update. Subscription changes also emit the name on instrumentSubscribeAction and push the
 * enriched instrument on updatedInstrument.
 */
package com.brilaria.data.instruments.repository

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.SectionCategory
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.instruments.repository.InstrumentsService
import com.brilaria.core.domain.instruments.util.getInstrumentGroupName
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.socket.model.TradeSocketData
import com.brilaria.core.sockets.SocketRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow

class InstrumentsRepositoryImpl(
    private val instrumentsService: InstrumentsService,
    socketClient: SocketRepository,
    sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : InstrumentsRepository {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the socket and
     * session collectors or later emits.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Starts empty; the section lists written here are kept sorted by name, while favorites keep
     * insertion or user order.
     */
    internal val _allInstruments = MutableStateFlow<Map<InstrumentCategory, List<Instrument>>>(mutableMapOf())
    override val allInstruments: StateFlow<Map<InstrumentCategory, List<Instrument>>> = _allInstruments.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and values
     * emitted with no collector are lost.
     */
    private val _updatedInstrument = MutableSharedFlow<Instrument>()
    override val updatedInstrument: Flow<Instrument> = _updatedInstrument.asSharedFlow()

    /**
     * Names reach only collectors that are active at the moment subscribeInstrument runs.
     */
    private val _instrumentSubscribeAction = MutableSharedFlow<String>()
    override val instrumentSubscribeAction: SharedFlow<String> = _instrumentSubscribeAction.asSharedFlow()

    /**
     * Re-filters on every map emission, dropping only the favorites key.
     */
    override val uniqueInstruments: Flow<Map<InstrumentCategory, List<Instrument>>> =
        allInstruments.map { instruments ->
            instruments.filterKeys { key -> key != FavoriteCategory }
        }

    /**
     * Emits an empty list while the favorites key is absent, for example right after an Inactive
     * session clears the map.
     */
    override val favouriteInstruments: Flow<List<Instrument>> =
        allInstruments.map { instruments ->
            instruments[FavoriteCategory] ?: emptyList()
        }

    init {
        // Only non-disabled payloads of instrument update messages reach updateInstrument, and a
        // message with null data is skipped. The block never suspends, so collectLatest has
        // nothing to cancel.
        scope.launch {
            socketClient.observe()
                .filter { it is TradeSocketData.InstrumentMessageUpdateData }
                .mapNotNull { it as? TradeSocketData.InstrumentMessageUpdateData }
                .collectLatest { data -> data.data?.let { if (!it.isDisabled()) updateInstrument(it) } }
        }

        scope.launch {
            // Only status changes pass, so a new session object with an equal status is ignored
            // here.
            sessionRepository.observeSession()
                .asFlow()
                .distinctUntilChanged { old, new -> old.sessionStatus == new.sessionStatus }
                .collect { session ->
                    when(val sessionStatus = session.sessionStatus) {
                        is SessionStatus.Inactive -> _allInstruments.update { mutableMapOf() }
                        is SessionStatus.Active -> {
                            // A renewal keeps the current favorites. Otherwise the session's
                            // subscribed set replaces them, and if any link in that chain is null
                            // the map is left unchanged.
                            if (!sessionStatus.isRenewal) {
                                val activeInstruments = session.session?.marketplaceSession?.active?.subscribed ?: return@collect
                                updateActiveInstruments(activeInstruments)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Searches every list, favorites included, and takes the first match in map order. Nothing is
     * emitted while the name is absent, and equal results from unrelated map changes are
     * suppressed.
     */
    override fun getInstrumentFlow(name: String): Flow<Instrument> {
        return allInstruments
            .transformLatest { all ->
                all.mapValues { entry -> entry.value.find { it.name == name } }
                    .values
                    .firstNotNullOfOrNull { it }?.let { emit(it) }
            }
            .distinctUntilChanged()
    }

    /**
     * With a category, emits only once that key exists. With null, it flattens all lists, so an
     * instrument held in both favorites and its section appears twice.
     */
    override fun getInstrumentsByCategory(category: InstrumentCategory?): Flow<List<Instrument>> {
        return allInstruments
            .transformLatest { allInstruments ->
                if (category != null) {
                    allInstruments[category]?.let { emit(it) }
                } else {
                    emit(allInstruments.values.flatten())
                }
            }
            .filterNotNull()
    }

    /**
     * A favorite's copy wins over a section copy with the same name; otherwise the first match in
     * any list is returned, or null.
     */
    override suspend fun getInstrument(name: String): Instrument? {
        val favouriteInstruments = allInstruments.value[FavoriteCategory]
        if (favouriteInstruments != null) {
            val favouriteInstrument = favouriteInstruments.find { it.name == name }
            if (favouriteInstrument != null) return favouriteInstrument
        }

        return findInstrumentInCategories(name)
    }

    /**
     * Service failures propagate to the caller; existing categories not in the response are kept.
     */
    override suspend fun loadInstrumentCategories() {
        val instruments = instrumentsService.getAllInstruments()
        extractCategoriesFromInstruments(instruments)
    }

    /**
     * Favorites become instrumentNames order, skipping unknown names and dropping unnamed
     * favorites: [A,B,C] with [C,A] gives [C,A].
     */
    override suspend fun updateInstrumentSorting(instrumentNames: List<String>) {
        val favoriteInstruments = _allInstruments.value[FavoriteCategory] ?: return
        val sortedFavorites = instrumentNames.mapNotNull { name ->
            favoriteInstruments.find { it.name == name }
        }
        _allInstruments.update { prev -> prev.toMutableMap().apply { this[FavoriteCategory] = sortedFavorites } }
    }

    /**
     * Moves the entry: with [A,B,C], C to 0 gives currentIndex 2, then [A,B], then [C,A,B].
     * newIndex must lie in 0..size-1, or add throws. The argument object is inserted, not the
     * stored copy.
     */
    override suspend fun setInstrumentIndex(instrument: Instrument, newIndex: Int) {
        val favoriteInstruments = _allInstruments.value[FavoriteCategory] ?: return
        val currentIndex = favoriteInstruments.indexOfFirst { it.name == instrument.name }
        if (currentIndex == -1 || currentIndex == newIndex) return

        val updatedFavorites = favoriteInstruments.toMutableList().apply {
            removeAt(currentIndex)
            add(newIndex, instrument)
        }

        _allInstruments.update { prev -> prev.toMutableMap().apply { this[FavoriteCategory] = updatedFavorites } }
    }

    /**
     * The name is emitted before the request, so collectors see it even if the request then
     * throws. Local state changes only when the name is already in some list.
     */
    override suspend fun subscribeInstrument(instrumentName: String, withApiRequest: Boolean) {
        _instrumentSubscribeAction.emit(instrumentName)
        if (withApiRequest) instrumentsService.subscribeInstrument(instrumentName)
        findInstrumentInCategories(instrumentName)?.let {
            updateInstrument(it.copy(subscribed = true))
        }
    }

    /**
     * The request runs first, so if it throws, the local subscription state stays as it was.
     */
    override suspend fun unsubscribeInstrument(instrumentName: String) {
        instrumentsService.unsubscribeInstrument(instrumentName)
        findInstrumentInCategories(instrumentName)?.let {
            updateInstrument(it.copy(subscribed = false))
        }
    }

    /**
     * Returns false when there are no favorites or the list is empty.
     */
    override suspend fun marketsNotClosed(): Boolean {
        // A missing or empty status counts as open
        return _allInstruments.value[FavoriteCategory]?.any {
            it.status == "ALLOWED" || it.status.isNullOrEmpty()
        } ?: false
    }

    /**
     * Lot fields always come from the first stored instrument with this name. For an unknown
     * instrument they become null and 0.0, replacing whatever the incoming copy carried.
     */
    internal fun updateInstrument(instrument: Instrument) {
        val fullInstrument = _allInstruments.value.values.firstNotNullOfOrNull {
            it.firstOrNull { i -> i.name == instrument.name }
        }

        val fullInstrumentWithLotSize = instrument.copy(
            lotNameShort = fullInstrument?.lotNameShort,
            lotName = fullInstrument?.lotName,
            lotAmount = fullInstrument?.lotAmount ?: 0.0,
        )

        // UNDISPATCHED starts the emit in the caller's thread. If a collector is slow, the emit
        // suspends and this method continues, so the emit does not wait for the map update.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            _updatedInstrument.emit(fullInstrumentWithLotSize)
        }
        _allInstruments.update { prev ->
            val updatedMap = prev.toMutableMap()
            val category = FavoriteCategory
            val favouriteInstruments = updatedMap[category]?.toMutableList() ?: mutableListOf()
            val index = favouriteInstruments.indexOfFirst { it.name == fullInstrumentWithLotSize.name }
            // A subscribed instrument is replaced in place or appended at the end, and an
            // unsubscribed one is removed. The favorites key is written even when it was absent.
            if (fullInstrumentWithLotSize.subscribed) {
                if (index >= 0) {
                    favouriteInstruments[index] = fullInstrumentWithLotSize
                } else {
                    favouriteInstruments.add(fullInstrumentWithLotSize)
                }
            } else {
                if (index >= 0) favouriteInstruments.removeAt(index)
            }

            updatedMap[category] = favouriteInstruments
            updatedMap
        }
        // This is a separate update, so collectors can see the favorites change before the section
        // change.
        updateInstrumentInCategories(instrument = fullInstrumentWithLotSize)
    }

    private fun updateInstrumentInCategories(instrument: Instrument) {
        _allInstruments.update { prev ->
            val updatedMap = prev.toMutableMap()
            // This key matches a section from extractCategoriesFromInstruments only when all three
            // fields are equal. Unlike that method, it neither skips "Trash" groups nor skips a
            // null type.
            val category = SectionCategory(
                type = instrument.instrumentType,
                group = instrument.instrumentSubType,
                name = instrument.instrumentSubType.getInstrumentGroupName()
            )
            val categoryInstruments = updatedMap[category]?.toMutableList() ?: mutableListOf()
            val index = categoryInstruments.indexOfFirst { it.name == instrument.name }
            if (index >= 0) {
                categoryInstruments[index] = instrument
            } else {
                categoryInstruments.add(instrument)
            }
            // Re-sorting after an append keeps the section lists ordered by name.
            updatedMap[category] = categoryInstruments.sortedBy { it.name }
            updatedMap
        }
    }

    /**
     * Replaces the favorites wholesale with a copy of the collection, without enrichment or
     * section updates.
     */
    internal fun updateActiveInstruments(instruments: Collection<Instrument>) {
        val updatedInstruments = instruments.toList()
        _allInstruments.update { prev -> prev.toMutableMap().apply { this[FavoriteCategory] = updatedInstruments } }
    }

    private fun findInstrumentInCategories(name: String): Instrument? {
        return _allInstruments.value.values.firstNotNullOfOrNull {
            it.firstOrNull { instrument -> instrument.name == name }
        }
    }

    private fun extractCategoriesFromInstruments(allInstruments: List<Instrument>) {
        _allInstruments.update { prev ->
        val instrumentsMap = prev.toMutableMap()
        // Sections are rebuilt per subtype. Only the first instrument's type is checked, so a null
        // there drops the whole group. Sections with the same key are replaced, and others in prev
        // survive.
        val groups = allInstruments.groupBy { it.instrumentSubType }
        var category: InstrumentCategory

        groups.forEach { (group, instruments) ->
            val instrument = instruments.firstOrNull() ?: return@forEach
            val instrumentType = instrument.instrumentType ?: return@forEach
            val virtualGroupName = group.getInstrumentGroupName()

            // Groups named "Trash" never get a section from this method.
            if (virtualGroupName != "Trash") {
                category = SectionCategory(
                    type = instrumentType,
                    group = group,
                    name = virtualGroupName
                )

                instrumentsMap[category] = instruments.sortedBy { it.name }
            }
        }

        // The merged map is returned from update, which retries if the map changed meanwhile.
        instrumentsMap
        }
    }
}
