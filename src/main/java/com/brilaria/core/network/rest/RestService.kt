/*
 * Declares the remote operations the app calls: trading calls keyed by a session string, account
 * and user management keyed by locale and token, registration and password code flows, instrument
 * and history queries, and calendar and article feeds. A call that yields data returns an RxJava
 * Single, which emits one parsed response or an error. A call that only has to succeed returns a
 * Completable. Nullable parameters mark values a caller may leave out; order amounts are Double,
 * while price and slippage values are BigDecimal. The last members are plain synchronous accessors
 * for a marketplace URL and last-request times, so implementations hold that state themselves.
 */
package com.brilaria.core.network.rest

import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.network.marketplace.model.MarketplaceSessionResponse
import com.brilaria.core.network.model.SumSubTokenResponse
import com.brilaria.core.network.model.account.response.AccountResponse
import com.brilaria.core.network.model.account.response.AccountTypeParamsResponse
import com.brilaria.core.network.model.account.response.AccountsOverviewResponse
import com.brilaria.core.network.model.account.response.LeverageResponse
import com.brilaria.core.network.model.account.response.TradeServerResponse
import com.brilaria.core.network.model.account_overview.AccountOverviewReportResponse
import com.brilaria.core.network.model.auth.response.AccountTypeResponse
import com.brilaria.core.network.model.auth.response.AuthorizationResponse
import com.brilaria.core.network.model.auth.response.JurisdictionResponseEntity
import com.brilaria.core.network.model.auth.response.MarketplaceTokenResponse
import com.brilaria.core.network.model.balance.request.LeverageRequestBody
import com.brilaria.core.network.model.balance.response.DemoDepositResponse
import com.brilaria.core.network.model.calendar.RemoteEconomicEventResponse
import com.brilaria.core.network.model.calendar.trading_central.RemoteTradingCentralEconomicEventResponse
import com.brilaria.core.network.model.calendar.trading_central.TradingCentralCalendarEventRequest
import com.brilaria.core.network.model.historical.HistoricalDataEntryResponse
import com.brilaria.core.network.model.instrument.InstrumentCategoryResponse
import com.brilaria.core.network.model.instrument.InstrumentResponse
import com.brilaria.core.network.model.order.OrderInfoResponse
import com.brilaria.core.network.model.order.OrdersHistoryReportResponse
import com.brilaria.core.network.model.timezone.TimeZoneResponse
import com.brilaria.core.network.model.trade.TradeArticlesResponse
import com.brilaria.core.network.model.trade.TradeResultResponse
import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.brilaria.core.network.model.user.response.UserInfoResponse
import com.brilaria.core.network.model.user.response.UserInfoResponseWrapper
import com.brilaria.core.network.rest.model.UserAddressResponse
import com.brilaria.core.network.rest.model.UserEmailBody

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal
import java.security.NoSuchAlgorithmException

/**
 * Many methods take String parameters in differing orders, so named arguments guard against swaps
 * that would still compile.
 */
interface RestService {

    /**
     * A Completable reports only success or failure; no session data comes back.
     */
    fun checkSession(sid: String, login: String): Completable

    /**
     * The signature sets no range on index.
     */
    fun setSortIndex(sid: String, name: String, index: Int): Completable

    /**
     * sll is a Double rather than BigDecimal, so it carries binary floating-point rounding.
     */
    fun setEquityStopLoss(sid: String, sll: Double): Completable

    fun createDefaultAccount(locale: String, token: String): Single<AccountResponse>

    /**
     * The order here is locale, id, token, while archive and unarchive take locale, token, id; all
     * three are String, so a swap still compiles.
     */
    fun account(locale: String, id: String, token: String): Single<AccountResponse>

    /**
     * Takes recipient before method, whereas verifyLoginConfirmationCode takes method before
     * recipient.
     */
    fun createLoginVerificationCode(
        locale: String,
        recipient: String,
        method: DeliveryMethod
    ): Completable

    /**
     * Completes without a value, so a rejected code can only surface as the Completable's error.
     */
    fun verifyLoginConfirmationCode(
        locale: String,
        method: DeliveryMethod,
        recipient: String,
        code: String
    ): Completable

    fun user(locale: String, token: String): Single<UserInfoResponse>

    fun archive(locale: String, token: String, id: String): Completable

    fun unarchive(locale: String, token: String, id: String): Completable

    /**
     * Unlike the login variant, this one also takes a country string between recipient and method.
     */
    fun createVerificationCode(
        locale: String,
        recipient: String,
        country: String,
        method: DeliveryMethod
    ): Completable

    /**
     * Only code, password, country, locale, method and zalvivioId are required; the other eight
     * String parameters are nullable.
     */
    fun createUser(
        code: String,
        password: String,
        country: String,
        locale: String,
        firstname: String?,
        lastname: String?,
        email: String?,
        city: String?,
        phone: String?,
        affid: String?,
        refererFirst: String?,
        refererLast: String?,
        method: DeliveryMethod,
        zalvivioId: String
    ): Completable

    /**
     * accno may be passed as null.
     */
    fun getOpenedOrders(sid: String, accno: String?): Single<List<OrderInfoResponse>>

    fun sendResetPasswordCode(
        locale: String,
        deliveryMethod: DeliveryMethod,
        recipient: String
    ): Completable

    /**
     * Each BigDecimal parameter is nullable, so one call may supply any subset of them.
     */
    fun editOrder(
        sid: String,
        oid: String,
        price: BigDecimal?,
        tp: BigDecimal?,
        sl: BigDecimal?
    ): Completable

    fun cancelPendingOrder(sid: String, oid: String): Completable

    /**
     * Unlike cancelPendingOrder and the close-all calls, this returns a TradeResultResponse;
     * slippage is optional.
     */
    fun closeOrder(sid: String, id: String, slippage: BigDecimal?): Single<TradeResultResponse>

    fun closeAllOrdersByInstrument(sid: String, instrument: String): Completable

    fun closeAllOrders(sid: String): Completable

    /**
     * amount is a required Double, while price and slippage are nullable BigDecimal; the result
     * type matches closeOrder.
     */
    fun conditionallyCloseOrder(
        sid: String,
        id: String,
        amount: Double,
        price: BigDecimal?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse>

    /**
     * Besides sid, only instrument and amount are required. For example, placeOrder(sid,
     * instrument, null, 1.0, null, null, null, null) passes only the required values.
     */
    fun placeOrder(
        sid: String,
        instrument: String,
        price: BigDecimal?,
        amount: Double,
        tp: BigDecimal?,
        sl: BigDecimal?,
        type: String?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse>

    /**
     * Pages by count and an optional fromId rather than by the offset that
     * getAccountStatementReport uses; asc is a required Boolean.
     */
    fun getClosedOrdersList(
        sid: String,
        count: Int,
        accno: String?,
        symbol: String?,
        fromId: String?,
        asc: Boolean
    ): Single<OrdersHistoryReportResponse>

    /**
     * Takes the same (sid, name) pair as unsubscribe.
     */
    fun subscribe(sid: String, name: String): Completable

    fun unsubscribe(sid: String, name: String): Completable

    /**
     * group may be null, while category is required.
     */
    fun subscribeGroup(sid: String, category: String, group: String?): Completable

    /**
     * Takes no sid or token. candles, instrument, side, period, source and flatFilter are
     * required; date and limit are nullable.
     */
    fun requestHistoricalData(
        action: String,
        candles: Boolean,
        instrument: String,
        side: String,
        date: Long?,
        period: String,
        limit: Int?,
        source: String,
        flatFilter: String
    ): Single<List<HistoricalDataEntryResponse>>

    /**
     * Both list calls can emit an empty list as a normal value, which differs from an error.
     */
    fun getInstrumentTypes(sid: String): Single<List<InstrumentCategoryResponse>>

    fun getInstruments(sid: String, type: String): Single<List<InstrumentResponse>>

    /**
     * password and confirmationPassword are separate Strings; any equality check between them
     * falls to the caller or the implementation.
     */
    fun resetPassword(
        locale: String,
        deliveryMethod: DeliveryMethod,
        recipient: String,
        code: String,
        password: String,
        confirmationPassword: String
    ): Completable

    /**
     * Returns a UserInfoResponse instead of a Completable.
     */
    fun setUserEmail(
        locale: String,
        token: String,
        body: UserEmailBody
    ): Single<UserInfoResponse>

    /**
     * Pages by offset and count over a fromDate to toDate Long range. accno, symbol and ops are
     * nullable, while closed and asc are required.
     */
    fun getAccountStatementReport(
        sid: String,
        offset: Int,
        count: Int,
        accno: String?,
        symbol: String?,
        fromDate: Long,
        toDate: Long,
        closed: Boolean,
        asc: Boolean,
        ops: String?
    ): Single<AccountOverviewReportResponse>

    /**
     * Every field except locale is nullable, so a partial form can be sent; a failure arrives only
     * as the Completable's error.
     */
    fun validate(
        locale: String,
        firstname: String?,
        lastname: String?,
        email: String?,
        country: String?,
        phone: String?,
        affid: String?,
        password: String?
    ): Completable

    /**
     * Leverage travels here as a LeverageRequestBody, whereas createAccount takes leverage as a
     * nullable String.
     */
    fun changeAccountLeverage(
        locale: String,
        token: String,
        accountId: String,
        leverage: LeverageRequestBody
    ): Completable

    fun getAccountLeverages(
        locale: String,
        token: String,
        accountId: String
    ): Single<List<LeverageResponse>>

    fun getAccountsOverview(locale: String, token: String): Single<List<AccountsOverviewResponse>>

    @Throws(NoSuchAlgorithmException::class)
    fun getEconomicEvents(
        culture: String,
        startDay: String,
        endDay: String,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>>

    fun validateAffid(locale: String, affId: String): Completable

    /**
     * affid is optional here but required in validateAffid.
     */
    fun getJurisdictionByCountry(locale: String, countryCode: String, affid: String?): Single<JurisdictionResponseEntity>

    fun getServers(locale: String): Single<List<TradeServerResponse>>

    fun countries(locale: String): Single<List<UserCountryResponse>>

    /**
     * amount is a nullable String rather than a number.
     */
    fun depositDemo(
        locale: String,
        id: String,
        token: String,
        amount: String?
    ): Single<DemoDepositResponse>

    fun createDefaultDemoAccount(locale: String, token: String): Single<AccountResponse>

    fun changePassword(
        locale: String,
        token: String,
        oldPassword: String,
        newPassword: String
    ): Completable

    fun claimReachForSuccess(locale: String, token: String): Completable

    fun claimTradeForRewards(locale: String, token: String): Completable

    fun setAccountAsFavourite(locale: String, token: String, id: String): Completable

    fun getSumSubToken(locale: String, token: String): Single<SumSubTokenResponse>

    fun accounts(locale: String, token: String): Single<List<AccountResponse>>

    fun getMarketPlaceToken(locale: String, id: String, token: String): Single<MarketplaceTokenResponse>

    /**
     * Takes the marketplace token as a plain String and returns a MarketplaceSessionResponse, not
     * a token type.
     */
    fun login(marketplaceToken: String, userAccountId: String, marketsCredentials: String, clientVersion: String): Single<MarketplaceSessionResponse>

    /**
     * Returns a UserInfoResponseWrapper, not the UserInfoResponse that setUserEmail returns.
     */
    fun setUserPhone(
        locale: String,
        token: String,
        phone: String,
        code: String
    ): Single<UserInfoResponseWrapper>

    fun fatcaAddress(locale: String, token: String): Single<UserAddressResponse>

    /**
     * The order is token then locale, the reverse of most neighbouring methods; both are String,
     * so swapped arguments compile.
     */
    fun classes(token: String, locale: String): Single<List<AccountTypeResponse>>

    fun getAccountData(locale: String, id: String, token: String): Single<AccountResponse>

    fun setAccountName(
        locale: String,
        token: String,
        id: String,
        name: String
    ): Completable

    fun authenticate(
        locale: String,
        username: String,
        password: String
    ): Single<AuthorizationResponse>

    fun removeAccountFromFavourite(locale: String, token: String, id: String): Completable

    fun renewTraderroomToken(locale: String, token: String): Completable

    /**
     * type and client are required; currency, leverage and swap are nullable Strings.
     */
    fun createAccount(
        locale: String,
        token: String,
        type: String,
        client: String,
        currency: String?,
        leverage: String?,
        swap: String?
    ): Single<AccountResponse>

    fun logout(sid: String): Completable

    /**
     * Emits the URL as a raw String.
     */
    fun getTraderroomUrl(locale: String, id: String, type: String, token: String): Single<String>

    /**
     * Has no parameters, yet declares NoSuchAlgorithmException like the calendar calls.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getTimeZones(): Single<TimeZoneResponse>

    fun getCreateTypeAccountParams(
        locale: String,
        token: String,
        type: String,
        client: String
    ): Single<AccountTypeParamsResponse>

    fun getTradingCentralToken(userId: String): Single<String>

    /**
     * Only token and term are required; the six other parameters are nullable Strings.
     */
    fun getTraderCentralArticles(
        token: String,
        term: String,
        culture: String?,
        days: String?,
        lastTA: String?,
        product: String?,
        productType: String?,
        partner: String?
    ): Single<TradeArticlesResponse>

    /**
     * Differs from getEconomicEvents by a view argument and by nullable startDay and endDay.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getEvents(
        culture: String,
        view: String,
        startDay: String?,
        endDay: String?,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>>

    @Throws(NoSuchAlgorithmException::class)
    fun getTodayEconomicEvents(
        culture: String,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>>

    /**
     * Unlike the other calendar calls, this takes a request object plus an Int page and a token,
     * and declares no checked exception.
     */
    fun getTradingCentralTodayEconomicEvents(
        data: TradingCentralCalendarEventRequest,
        page: Int,
        token: String,
    ): Single<List<RemoteTradingCentralEconomicEventResponse>>

    /**
     * A synchronous setter with no Rx return type.
     */
    fun setMarketplaceUrl(url: String)

    /**
     * Both time getters return a bare Long; the type states no unit.
     */
    fun getLastMarketplaceRequestTime(): Long

    fun getLastTraderroomRequestTime(): Long

    /**
     * Takes one identifier instead of a recipient plus a DeliveryMethod.
     */
    fun sendVerificationCode(locale: String, identifier: String): Completable

    /**
     * The email and phone variants differ only in their last nullable parameter; both require
     * firstName and lastName.
     */
    fun completePersonalDataWithEmail(
        locale: String,
        token: String,
        firstName: String,
        lastName: String,
        email: String?
    ): Single<UserInfoResponse>

    fun completePersonalDataWithPhone(
        locale: String,
        token: String,
        firstName: String,
        lastName: String,
        phone: String?
    ): Single<UserInfoResponse>
}
