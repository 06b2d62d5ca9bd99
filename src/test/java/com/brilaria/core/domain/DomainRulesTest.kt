package com.brilaria.core.domain

import com.brilaria.common.ResultObj
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.filters.model.AccountType
import com.brilaria.core.domain.filters.model.Filters
import com.brilaria.core.domain.filters.model.RiskLevel
import com.brilaria.core.domain.filters.model.toQueryMap
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.domain.leaders.model.other_account.calculateExpectedLeaderInvestment
import com.brilaria.core.domain.messages.model.Message
import com.brilaria.core.domain.messages.repository.MessagesRepository
import com.brilaria.core.domain.messages.usecase.GetMessagesUseCase
import com.brilaria.core.domain.messages.usecase.GetUnreadMessageCountUseCase
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.trade.Story
import com.brilaria.core.domain.trade.pivot
import com.brilaria.core.domain.trade.preference
import com.brilaria.core.domain.trade.supportsAndResistances
import com.brilaria.core.domain.utils.Calc
import com.brilaria.core.util.formatCurrencyNumber
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Unit tests over several domain rules: use case result wrapping, filter query building,
 * jurisdiction checks, the expected-profit projection, message badges and paging, paginator
 * cancellation, analysis story parsing and lot conversion.
 */
class DomainRulesTest {

    /**
     * Doubles non-negative input and throws on negative input, so one use case can show both the
     * Success and the Error path.
     */
    private class Failing(dispatcher: CoroutineDispatcher) : UseCase<Int, Int>(dispatcher) {
        override suspend fun execute(parameters: Int): Int = if (parameters < 0) error("negative") else parameters * 2
    }

    /**
     * Gives a fixed 3 pages and 25 messages with an empty message list, so any paging metadata has
     * to come from these counts.
     */
    private class FakeMessages(private val unread: Int) : MessagesRepository {
        override suspend fun getMessages(page: Int, filterByOpened: Boolean): List<Message> = emptyList()
        override suspend fun getUnreadMessageCountFromServer(): Int = unread
        override suspend fun sendOpenMessageToServer(recipientId: String) = Unit
        override val totalPageCount: Int = 3
        override val totalMessageCount: Int = 25
    }

    @Test
    fun `a use case wraps its value or its exception`() = runBlocking {
        // Invoking with 2 runs execute, which returns 4, and the result comes back as Success(4).
        assertEquals(ResultObj.Success(4), Failing(Dispatchers.Unconfined)(2))
        // With -1, error("negative") throws, and the invoke returns an Error instead of letting
        // the exception escape.
        assertTrue(Failing(Dispatchers.Unconfined)(-1) is ResultObj.Error)
    }

    @Test
    fun `filters send only what was chosen`() {
        // A default Filters adds no keys, so unchosen filters are never sent.
        assertEquals(emptyMap<String, String>(), Filters().toQueryMap())
        val query = Filters(
            riskLevel = listOf(RiskLevel.entries[1], RiskLevel.entries[2]),
            serviceTypes = listOf(AccountType.CENT_PRO),
            performanceGainYear = Filters.Range("10", "50"),
            countries = listOf("DE", "FR"),
            onlyLeadersWithPhoto = true,
        ).toQueryMap()
        assertEquals("10:50", query["filter_by_gain"])
        assertEquals("DE,FR", query["country"])
        // The query value for CENT_PRO is "cent-ndd", not the enum name.
        assertEquals("cent-ndd", query["service_types"])
        assertEquals("yes", query["require_photo"])
        // Only the presence of the risks key is checked, not its format.
        assertTrue(query.containsKey("risks"))
        // A range with a non-numeric bound leaves its key out entirely instead of sending a
        // partial range.
        assertNull(Filters(riskMaxDrawDown = Filters.Range("a", "5")).toQueryMap()["filter_by_max_drawdown"])
    }

    @Test
    fun `jurisdictions are read from server values`() {
        assertTrue(JurisdictionCode.isBvi("BVI"))
        // A null code gives false instead of throwing.
        assertFalse(JurisdictionCode.isBvi(null))
    }

    @Test
    fun `expected profit scales the projection to the investment period`() {
        // 10 % over 30 days on 300 for three months (90 days) gives 90.
        val result = calculateExpectedLeaderInvestment(10.0, 30, 400, 300, InvestmentPeriod.THREE_MONTHS, "$")
        assertEquals(formatCurrencyNumber(90.0, "$"), result.expectedProfit)
        // A leader younger than the projection earned it in fewer days.
        val young = calculateExpectedLeaderInvestment(10.0, 30, 15, 300, InvestmentPeriod.ONE_MONTH, "$")
        // Here the leader is 15 days old, so the 30 gain on 300 counts as earned in 15 days, and a
        // one-month projection gives twice that, 60.
        assertEquals(formatCurrencyNumber(60.0, "$"), young.expectedProfit)
    }

    @Test
    fun `unread messages badge and message paging`() = runBlocking {
        suspend fun badge(count: Int) =
            (GetUnreadMessageCountUseCase(FakeMessages(count), Dispatchers.Unconfined)(Unit) as ResultObj.Success).data.displayCount
        // Zero unread gives an empty string, so no badge text is shown.
        assertEquals("", badge(0))
        assertEquals("7", badge(7))
        // A count of 120 shows as "99+" instead of the number.
        assertEquals("99+", badge(120))
        val page = (GetMessagesUseCase(FakeMessages(0), Dispatchers.Unconfined)(GetMessagesUseCase.Params(3, false)) as ResultObj.Success).data
        // Page 3 of the fake's 3 pages is the last, so canLoadMore is false, and totalCount is the
        // fake's 25 even though the list is empty.
        assertFalse(page.meta.canLoadMore)
        assertEquals(25, page.meta.totalCount)
    }

    @Test
    fun `a cancelled page load does not block the next one`() = runBlocking {
        // Counts calls to onRequest; the first call suspends until it is cancelled, and later
        // calls succeed with their key.
        var requests = 0
        val loaded = mutableListOf<Int>()
        val paginator = Paginator<Int, Int, Unit>(
            initialKey = 1,
            onLoadUpdated = {},
            onRequest = { key ->
                if (++requests == 1) awaitCancellation()
                ResultObj.Success(PaginatorResult(listOf(key), Unit))
            },
            getNextKey = { key, _ -> key + 1 },
            onError = {},
            onSuccess = { items, _ -> loaded += items },
        )
        val first = launch { paginator.loadNextItems() }
        // Waits until the first request has started, so the cancel lands inside onRequest and not
        // before it.
        while (requests == 0) yield()
        first.cancelAndJoin()
        // This second load is request 2, and since the first load never succeeded it asks for key
        // 1 again.
        paginator.loadNextItems()
        // Only [1] was loaded, so the cancelled load neither advanced the key nor stopped the next
        // load.
        assertEquals(listOf(1), loaded)
    }

    @Test
    fun `a short analysis story leaves its missing parts empty`() {
        val story = Story(paragraph = listOf("Pivot: 1.1050"))
        assertEquals("1.1050", story.pivot)
        assertEquals("", story.preference)
        // The missing support and resistance parts still produce newline separators, seven in all,
        // not an empty string.
        assertEquals("\n".repeat(7), story.supportsAndResistances)
    }

    @Test
    fun `a third of a lot converts to lots`() {
        val lots = Calc.amountToLots(BigDecimal("0.03"), BigDecimal("1"))
        // The check is against 1/3 within 1e-9, so the conversion must keep that many decimal
        // places.
        assertEquals(1.0 / 3, lots.toDouble(), 1e-9)
    }
}
