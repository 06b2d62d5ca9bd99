/*
 * Injected facade the copy-trading code calls to log analytics. Each method creates a new event
 * object and passes it straight to ForexEventSender.log, with nothing cached between calls. The
 * sender is the only state, so methods may be called in any order and any number of times; each
 * call hands over one event. Only onFilterApply takes input, and every other method builds an
 * event with no constructor arguments.
 */
package com.brilaria.analytics.analytics.interactors.copy_trading

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.copy_trading.events.FilterApplyEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.SetInvestmentCalculatorEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewCalculatorChipEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewCalculatorOverviewEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewCopyRuleMoreOptionsEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewLeaderActiveAccountsEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewLeaderArchivedAccountsEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewLeaderOverviewEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewLeaderReviewEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewLeaderTradesEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewSimilarLeadersEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewTopPerformingEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewTopRatedEvent
import com.brilaria.analytics.analytics.interactors.copy_trading.events.ViewTrendingLeadersEvent

import javax.inject.Inject

class CopyTradingAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {
    /**
     * Every method below follows one pattern: build a new event, log it, and return nothing.
     * Tracking a new action means adding an event class and one such method.
     */
    fun onViewCopyRuleMoreOptions() {
        sender.log(ViewCopyRuleMoreOptionsEvent())
    }

    fun onViewTopPerforming() {
        sender.log(ViewTopPerformingEvent())
    }

    fun onViewTrendingLeaders() {
        sender.log(ViewTrendingLeadersEvent())
    }

    /**
     * The caller's map goes to FilterApplyEvent as is; this method neither filters nor checks it,
     * and an empty map still logs an event.
     */
    fun onFilterApply(params: Map<String, String>) {
        sender.log(FilterApplyEvent(params))
    }

    fun onViewTopRated() {
        sender.log(ViewTopRatedEvent())
    }

    /**
     * The three calculator methods log separate event classes, so each of these actions is counted
     * on its own.
     */
    fun onViewCalculatorChip() {
        sender.log(ViewCalculatorChipEvent())
    }

    fun onViewCalculatorOverview() {
        sender.log(ViewCalculatorOverviewEvent())
    }

    fun onSetInvestmentCalculator() {
        sender.log(SetInvestmentCalculatorEvent())
    }

    /**
     * Each leader method below likewise logs its own distinct event class.
     */
    fun onViewLeaderOverview() {
        sender.log(ViewLeaderOverviewEvent())
    }

    fun onViewLeaderTrades() {
        sender.log(ViewLeaderTradesEvent())
    }

    fun onViewLeaderReview() {
        sender.log(ViewLeaderReviewEvent())
    }

    fun onViewLeaderActiveAccounts() {
        sender.log(ViewLeaderActiveAccountsEvent())
    }

    fun onViewLeaderArchivedAccounts() {
        sender.log(ViewLeaderArchivedAccountsEvent())
    }

    fun onViewSimilarLeaders() {
        sender.log(ViewSimilarLeadersEvent())
    }
}
