/*
 * Turns a closed OrderInfo and its optional Instrument into a ClosedOrderItem of display strings.
 * map formats profit/loss in the current locale and both timestamps with a fixed pattern. It shows
 * the absolute open amount in lots or units depending on settings, and prices at the instrument's
 * price scale. When the instrument is null, the description is null, the name and type fall back
 * to empty strings, and the price scale falls back to 0. The locale is read through a function on
 * each map call, so a changed locale takes effect without a new mapper.
 */
package com.brilaria.core.domain.orders.mapper

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.util.OrderFormatters
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.CalcWrapper
import com.brilaria.core.domain.utils.Dates
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.util.toDisplayPrice
import javax.inject.Inject
import kotlin.math.abs
import org.threeten.bp.format.DateTimeFormatter

class ClosedOrderMapper @Inject constructor(
    private val calcWrapper: CalcWrapper,
    private val orderFormatters: OrderFormatters,
    private val settings: Settings,
    private val localization: Localization,
    @LocaleQualifier private val locale: () -> String,
) {

    companion object {
        const val DATE_FORMAT = "dd/MM/yyyy, HH:mm:ss"
    }

    fun map(order: OrderInfo, instrument: Instrument?): ClosedOrderItem {

        val orderPLamount = order.pl
        val profitLoss = orderFormatters.formatOrderPL(orderPLamount, locale())

        val openDate = formatDate(order.openTime)
        val closeDate = formatDate(order.closeTime)

        val openAmount = order.openAmount
        // abs removes the sign of openAmount, so the amount always displays as positive; the
        // direction travels separately in orderDirection.
        val amountStr = calcWrapper.getFormattedAmountString(abs(openAmount), instrument)
        val amount = if (settings.useLotAmount) {
            amountStr + " " + localization.get("amount_lots")
        } else {
            amountStr + " " + localization.get("amount_units")
        }


        val name = order.symbol
        val id = order.id
        // A blank memo or the literal text "NULL" is shown as no description at all.
        val memo = if (!instrument?.memo.isNullOrBlank() && instrument?.memo != "NULL") {
            instrument?.memo
        } else {
            null
        }
        // Used only for the icon lookup; the item's displayed instrumentName comes from
        // order.symbol.
        val instrumentName = instrument?.name ?: ""


        val icon = orderFormatters.getIcon(
            instrumentName,
            instrument?.ccy1,
            instrument?.ccy2,
            instrument?.instrumentType ?: ""
        )

        // A combined open/close price string. Open and close prices are also formatted separately
        // below with the same scale, which is 0 when the instrument is unknown.
        val openClosePrice = orderFormatters.getFormattedOpenCurrentPrice(
            order.openPrice,
            order.closePrice,
            instrument?.priceScale ?: 0
        )

        val com = order.com.toDisplayPrice()
        val swap = order.swap.toDisplayPrice()

        val openPrice = Numbers.formatPrice(order.openPrice, instrument?.priceScale ?: 0)
        val closePrice = Numbers.formatPrice(order.closePrice, instrument?.priceScale ?: 0)

        val result = ClosedOrderItem(
            id = id,
            instrumentName = name,
            instrumentDescription = memo,
            orderDirection = order.direction,
            icons = icon,
            profitLoss = profitLoss,
            amount = amount,
            openClosePrice = openClosePrice,
            commission = com,
            swap = swap,
            openTime = openDate,
            closeTime = closeDate,
            openPrice = openPrice,
            closePrice = closePrice

        )

        return result
    }

    /**
     * Shared by the open and close times, so both use the same pattern and date settings.
     */
    private fun formatDate(date: Long): String {
        return Dates.format(settings, date, DateTimeFormatter.ofPattern(DATE_FORMAT), true)
    }
}
