/*
 * Keeps profit-or-loss figures for open orders. recalculate computes one figure per order from
 * that order's latest tick, puts them in a map read by order id and sets their total.
 */
package com.brilaria.data.balance.repository

import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.trade.TradeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

internal class AccountBalanceCacheImpl @Inject constructor(
  private val ordersRepository: OrdersRepository,
  private val ticksCache: TickProvider,
  private val tradeFormatter: TradeFormatter,
  @ApplicationScope private val appScope: CoroutineScope
) : AccountBalanceCache {

  @Volatile
  override var totalProfitLoss: Double = 0.0
    private set

  private val ordersProfitLoss = ConcurrentHashMap<String, Double>()

  /**
   * Launches on the application scope and returns at once, so results appear only when the
   * coroutine finishes. An exception leaves the previous map and total unchanged, because they are
   * replaced only after the loop.
   */
  override fun recalculate() {
    appScope.launch {
      try {
        val orders = ordersRepository.queryAll(OrdersRepository.Selection.Opened).first()
        val newTotal = 0.0
        val newMap = mutableMapOf<String, Double>()
        var total = newTotal
        // Orders with no tick or an invalid value are left out of both map and total. For example,
        // values 5.0 and -2.0 plus one order with no tick give a total of 3.0.
        orders.forEach { order ->
          ticksCache.getLatestTick(order.symbol)?.let {
            val pl = tradeFormatter.calculateProfitLoss(it, order)
            if (!tradeFormatter.isInvalidValue(pl)) {
              newMap[order.id] = pl
              total += pl
            }
          }
        }
        ordersProfitLoss.clear()
        ordersProfitLoss.putAll(newMap)
        totalProfitLoss = total
      } catch (e: Exception) {
        Timber.e(e, "Something goes wrong with AccountBalanceCache recalculation")
      }
    }
  }

  override fun getOrderProfitLoss(id: String): Double {
    // Orders missing from the last result, including skipped ones, read as 0.0.
    return ordersProfitLoss[id] ?: 0.0
  }
}
