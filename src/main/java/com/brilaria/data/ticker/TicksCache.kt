/*
 * Caches recent ticks per instrument in memory and answers latest-tick queries from that cache. It
 * fills the cache by collecting the repository tick stream in the application scope on the IO
 * dispatcher for as long as that scope lives.
 */
package com.brilaria.data.ticker

import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.trade.Tick
import com.brilaria.data.ticker.model.TypedCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TicksCache(
    ticksRepository: TicksRepository,
    @ApplicationScope private val scope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : TickProvider {

    private val cache = TypedCache<Tick>(TICKS_CACHE_SIZE)

    init {
        scope.launch(dispatcher) {
            ticksRepository.tickData().collect { tick ->
                cache.put(tick.instrumentName, tick)
            }
        }
    }

    override fun getLatestTick(instrument: String?): Tick? {
        // A null instrument is looked up under the empty key, and an empty result gives null.
        val ticks = cache.get(instrument ?: "")
        return ticks.lastOrNull()
    }

    override fun getLatestTicks(instrument: String): List<Tick>? {
        val ticks = cache.get(instrument)
        // Callers get null rather than an empty list when nothing is cached.
        return if (ticks.isEmpty()) null else ticks
    }

    private companion object {
        const val TICKS_CACHE_SIZE = 64
    }
}
