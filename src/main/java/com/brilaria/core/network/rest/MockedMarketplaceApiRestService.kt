/*
 * Marketplace trading calls (login, instruments, orders, subscriptions and reports) are answered
 * locally, while account, user, verification, calendar and historical-data calls reach the wrapped
 * service. Stub methods ignore their arguments and return Single.just of empty or zero-valued
 * responses, or Completable.complete, so a subscriber gets its result at once with no network I/O.
 * The stub account info and marketplace session are built once per instance and shared by later
 * calls. Forwarding methods pass every argument unchanged to delegate and return its Rx stream as
 * is, so errors and threading there are delegate's.
 */
package com.brilaria.core.network.rest

import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.network.marketplace.model.MarketplaceAccountInfoResponse
import com.brilaria.core.network.marketplace.model.MarketplaceSessionResponse
import com.brilaria.core.network.marketplace.model.PersonInfoResponse
import com.brilaria.core.network.model.SumSubTokenResponse
import com.brilaria.core.network.model.account.response.AccountResponse
import com.brilaria.core.network.model.account.response.AccountStateResponse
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
import com.brilaria.core.network.model.session.SessionResponse
import com.brilaria.core.network.model.timezone.TimeZoneResponse
import com.brilaria.core.network.model.trade.TradeArticlesResponse
import com.brilaria.core.network.model.trade.TradeResultResponse
import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.brilaria.core.network.model.user.response.UserInfoResponse
import com.brilaria.core.network.model.user.response.UserInfoResponseWrapper
import com.brilaria.core.network.model.user.response.UserLanguageResponse
import com.brilaria.core.network.rest.model.UserAddressResponse
import com.brilaria.core.network.rest.model.UserEmailBody

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal
import java.security.NoSuchAlgorithmException

/**
 * [RestService] whose marketplace calls return empty stub data; all other calls go to [delegate].
 */
class MockedMarketplaceApiRestService(
    private val delegate: RestService,
):RestService {
    /**
     * Does nothing: the URL never reaches delegate, and none of the stubbed calls need one.
     */
    override fun setMarketplaceUrl(url: String) {
    }

    /**
     * Built once per instance and handed out through mockMarketPlaceSession. Every string is
     * empty, every number is 0.0 and the open-order and instrument lists are empty, so a consumer
     * reads a blank account with zero equity, balance and margin.
     */
    private val mockMarketPlaceAccountInfo: MarketplaceAccountInfoResponse = MarketplaceAccountInfoResponse(
        email = "", firstName = "", lastName = "", phone = "", currencyCode = "",
        equity = 0.0, margin = 0.0, status = "", openOrders = arrayListOf(), instruments = arrayListOf(),
        state = AccountStateResponse(
            type = "",
            equity = 0.0,
            balance = 0.0,
            freeMargin = 0.0,
            usedMargin = 0.0,
            customLeverageCoef = 0.0,
            convPrices = hashMapOf(),
            sll = 0.0,
            crb = 0.0
        ),
        applicableMarketDataType = ""
    )
    /**
     * Reads mockMarketPlaceAccountInfo in its initializer. Kotlin runs property initializers in
     * declaration order, so this declaration must stay below that field.
     */
    private val mockMarketPlaceSession: MarketplaceSessionResponse = MarketplaceSessionResponse(
        sid = "",
        success = "",
        access = "",
        accountInfo = mockMarketPlaceAccountInfo,
        person = PersonInfoResponse(
            firstName = "", lastName = "", email = "", phone = ""
        ),
        products = arrayListOf()
    )
    private val mockMarketplacceToken = MarketplaceTokenResponse(
        token = "",
        marketplaceUrl = "",
    )
    private val mockSession = SessionResponse(
        username = "",
        marketplaceToken = mockMarketplacceToken,
        traderroomToken = "",
        marketplaceSession = mockMarketPlaceSession,
        accounts = emptyList(),
        servers = emptyList(),
        active = AccountResponse(
            null, null, null, 0, null, null, null, null, false, null, null,
            null, false, false, null, null
        ),
        user = UserInfoResponse(
            null, null, null, null, UserLanguageResponse("", "", ""), false, false, 0, null,
            null, null, false, false, "", null, null, "", "", "", false, false, false, false, false, false, emptyList(),
            "", false, true, true
        )
    )

    /**
     * Ignores locale, id and token. It builds a fresh response with an empty token and an empty
     * marketplaceUrl on each call instead of reusing a shared field.
     */
    override fun getMarketPlaceToken(
        locale: String,
        id: String,
        token: String,
    ): Single<MarketplaceTokenResponse> {
        return Single.just(MarketplaceTokenResponse("", ""))
    }

    /**
     * Accepts any credentials, empty ones included, because nothing is checked. Every call emits
     * the same mockMarketPlaceSession instance built at construction, whose sid is the empty
     * string.
     */
    override fun login(login: String, password: String, sig: String, client: String): Single<MarketplaceSessionResponse> {
        return Single.just(mockMarketPlaceSession)
    }

    /**
     * Emits an empty list for any sid, so callers see zero instrument categories.
     */
    override fun getInstrumentTypes(sid: String): Single<List<InstrumentCategoryResponse>> {
        return Single.just(arrayListOf())
    }

    /**
     * Both sid and type are ignored, and the empty list means no instruments for any category.
     */
    override fun getInstruments(sid: String, type: String): Single<List<InstrumentResponse>> {
        return Single.just(arrayListOf())
    }

    /**
     * Completes at once without registering anything, so this class sends no follow-up data for
     * name.
     */
    override fun subscribe(sid: String, name: String): Completable {
        return Completable.complete()
    }

    /**
     * Also a no-op, so unsubscribing a name that was never subscribed still completes normally.
     */
    override fun unsubscribe(sid: String, name: String): Completable {
        return Completable.complete()
    }

    @Throws(Exception::class)
    override fun placeOrder(
        sid: String,
        instrument: String,
        price: BigDecimal?,
        amount: Double,
        tp: BigDecimal?,
        sl: BigDecimal?,
        type: String?,
        slippage: BigDecimal?,
    ): Single<TradeResultResponse> {
        return Single.just(TradeResultResponse(side = "", price = 0.0, positionSize = 0.0))
    }

    /**
     * Emits a report with success = false, no orders, and totalProfit and swap at 0.0, whatever
     * count, accno, symbol, fromId or asc ask for. Code that checks success sees an unsuccessful
     * report, not an Rx error.
     */
    @Throws(Exception::class)
    override fun getClosedOrdersList(
        sid: String,
        count: Int,
        accno: String?,
        symbol: String?,
        fromId: String?,
        asc: Boolean,
    ): Single<OrdersHistoryReportResponse> {
        return Single.just(OrdersHistoryReportResponse(success = false, mOrders = arrayListOf(), totalProfit = 0.0, swap = 0.0))
    }

    /**
     * Returns the same zero result as placeOrder. Neither id nor slippage is looked up, so closing
     * an unknown id also succeeds.
     */
    @Throws(Exception::class)
    override fun closeOrder(sid: String, id: String, slippage: BigDecimal?): Single<TradeResultResponse> {
        return Single.just(TradeResultResponse(side = "", price = 0.0, positionSize = 0.0))

    }

    /**
     * Partial-close stub. The amount is ignored, so closing 1.0 of an order reports positionSize
     * 0.0, just as a full close does.
     */
    @Throws(Exception::class)
    override fun conditionallyCloseOrder(
        sid: String,
        id: String,
        amount: Double,
        price: BigDecimal?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse> {
        return Single.just(TradeResultResponse(side = "", price = 0.0, positionSize = 0.0))
    }

    /**
     * Completes without checking oid or the new price, tp and sl values, so null values are
     * accepted as readily as set ones.
     */
    override fun editOrder(
        sid: String,
        oid: String,
        price: BigDecimal?,
        tp: BigDecimal?,
        sl: BigDecimal?
    ): Completable {
        return Completable.complete()
    }

    /**
     * Completes for any oid, because no pending orders are tracked here.
     */
    override fun cancelPendingOrder(sid: String, oid: String): Completable {
        return Completable.complete()
    }

    /**
     * All ten filter and paging arguments, from offset and count through fromDate, toDate and ops,
     * are ignored. The result is built positionally from two 0.0 values, an empty list and an
     * empty string, so this call must follow the AccountOverviewReportResponse constructor's
     * parameter order.
     */
    @Throws(Exception::class)
    override fun getAccountStatementReport(
        sid: String,
        offset: Int,
        count: Int,
        accno: String?,
        symbol: String?,
        fromDate: Long,
        toDate: Long,
        closed: Boolean,
        asc: Boolean,
        ops:String?
    ): Single<AccountOverviewReportResponse> {
        return Single.just(AccountOverviewReportResponse(0.0,0.0, emptyList(), ""))
    }

    /**
     * Completes for any sid and login, so a session check through this class never reports a
     * failure.
     */
    override fun checkSession(sid: String, login: String): Completable {
        return Completable.complete()
    }

    /**
     * No session state is held here, so logout has nothing to clear and cannot fail.
     */
    override fun logout(sid: String): Completable {
        return Completable.complete()
    }

    /**
     * Emits an empty list for any sid and any accno, null included.
     */
    override fun getOpenedOrders(sid: String, accno: String?): Single<List<OrderInfoResponse>> {
        return Single.just(arrayListOf())
    }

    /**
     * The index is dropped, so a sort position set here is not stored anywhere.
     */
    override fun setSortIndex(sid: String, name: String, index: Int): Completable {
        return Completable.complete()
    }

    /**
     * The sll value is not stored; the stub account state keeps its sll at 0.0 whatever is sent
     * here.
     */
    override fun setEquityStopLoss(sid: String, sll: Double): Completable {
        return Completable.complete()
    }

    override fun account(locale: String, id: String, token: String): Single<AccountResponse> {
        return delegate.account(locale, id, token)
    }

    override fun accounts(locale: String, token: String): Single<List<AccountResponse>> {
        return delegate.accounts(locale, token)
    }

    override fun archive(locale: String, token: String, id: String): Completable {
        return delegate.archive(locale, token, id)
    }

    /**
     * Authentication goes to delegate with the real credentials, unlike login above, which accepts
     * anything.
     */
    override fun authenticate(
        locale: String,
        username: String,
        password: String
    ): Single<AuthorizationResponse> {
        return delegate.authenticate(locale, username, password)
    }

    override fun changeAccountLeverage(
        locale: String,
        token: String,
        accountId: String,
        leverage: LeverageRequestBody
    ): Completable {
        return delegate.changeAccountLeverage(locale, token, accountId, leverage)
    }

    override fun changePassword(
        locale: String,
        token: String,
        oldPassword: String,
        newPassword: String
    ): Completable {
        return delegate.changePassword(locale, token, oldPassword, newPassword)
    }

    override fun claimReachForSuccess(locale: String, token: String): Completable {
        return delegate.claimReachForSuccess(locale, token)
    }

    override fun claimTradeForRewards(locale: String, token: String): Completable {
        return delegate.claimTradeForRewards(locale, token)
    }

    override fun classes(token: String, locale: String): Single<List<AccountTypeResponse>> {
        return delegate.classes(token, locale)
    }

    /**
     * Takes a sid like the stubbed order calls but is forwarded. Delegate receives the caller's
     * sid as given, which is the empty string if it came from the stubbed login session.
     */
    override fun closeAllOrders(sid: String): Completable {
        return delegate.closeAllOrders(sid)
    }

    /**
     * Forwarded like closeAllOrders, while the single-order closes above are stubbed, so bulk
     * closes reach delegate.
     */
    override fun closeAllOrdersByInstrument(sid: String, instrument: String): Completable {
        return delegate.closeAllOrdersByInstrument(sid, instrument)
    }

    override fun completePersonalDataWithEmail(
        locale: String,
        token: String,
        firstName: String,
        lastName: String,
        email: String?
    ): Single<UserInfoResponse> {
        return delegate.completePersonalDataWithEmail(locale, token, firstName, lastName, email)
    }

    override fun completePersonalDataWithPhone(
        locale: String,
        token: String,
        firstName: String,
        lastName: String,
        phone: String?
    ): Single<UserInfoResponse> {
        return delegate.completePersonalDataWithPhone(locale, token, firstName, lastName, phone)
    }

    override fun countries(locale: String): Single<List<UserCountryResponse>> {
        return delegate.countries(locale)
    }

    /**
     * Seven arguments are forwarded by position, and several share the type String?. Reordering
     * them in the interface would still compile but send currency, leverage and swap to the wrong
     * parameters.
     */
    override fun createAccount(
        locale: String,
        token: String,
        type: String,
        client: String,
        currency: String?,
        leverage: String?,
        swap: String?
    ): Single<AccountResponse> {
        return delegate.createAccount(locale, token, type, client, currency, leverage,swap)
    }

    override fun createDefaultAccount(locale: String, token: String): Single<AccountResponse> {
        return delegate.createDefaultAccount(locale, token)
    }

    override fun createDefaultDemoAccount(locale: String, token: String): Single<AccountResponse> {
        return delegate.createDefaultDemoAccount(locale, token)
    }

    override fun createLoginVerificationCode(
        locale: String,
        recipient: String,
        method: DeliveryMethod
    ): Completable {
        return delegate.createLoginVerificationCode(locale, recipient, method)
    }

    /**
     * Fourteen arguments are forwarded by position, and most are String or String?. The compiler
     * therefore cannot catch a swapped pair such as firstname and lastname.
     */
    override fun createUser(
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
    ): Completable {
        return delegate.createUser(code, password, country, locale, firstname, lastname, email, city, phone, affid, refererFirst, refererLast, method, zalvivioId)
    }

    override fun createVerificationCode(
        locale: String,
        recipient: String,
        country: String,
        method: DeliveryMethod
    ): Completable {
        return delegate.createVerificationCode(locale, recipient, country, method)
    }

    /**
     * Demo deposits go to delegate, and amount is passed on unchanged even when null.
     */
    override fun depositDemo(
        locale: String,
        id: String,
        token: String,
        amount: String?
    ): Single<DemoDepositResponse> {
        return delegate.depositDemo(locale, id, token, amount)
    }

    override fun fatcaAddress(locale: String, token: String): Single<UserAddressResponse> {
        return delegate.fatcaAddress(locale, token)
    }

    override fun getAccountData(
        locale: String,
        id: String,
        token: String
    ): Single<AccountResponse> {
        return delegate.getAccountData(locale, id, token)
    }

    override fun getAccountLeverages(
        locale: String,
        token: String,
        accountId: String
    ): Single<List<LeverageResponse>> {
        return delegate.getAccountLeverages(locale, token, accountId)
    }

    override fun getAccountsOverview(locale: String, token: String): Single<List<AccountsOverviewResponse>> {
        return delegate.getAccountsOverview(locale, token)
    }

    override fun getCreateTypeAccountParams(
        locale: String,
        token: String,
        type: String,
        client: String
    ): Single<AccountTypeParamsResponse> {
        return delegate.getCreateTypeAccountParams(locale, token, type, client)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getEconomicEvents(
        culture: String,
        startDay: String,
        endDay: String,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>> {
        return delegate.getEconomicEvents(culture, startDay,endDay, fxZone)
    }

    /**
     * startDay and endDay may be null and are forwarded as null, leaving their handling to
     * delegate.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getEvents(
        culture: String,
        view: String,
        startDay: String?,
        endDay: String?,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>> {
        return delegate.getEvents(culture,view,startDay,endDay,fxZone)
    }

    override fun getJurisdictionByCountry(
        locale: String,
        countryCode: String,
        affid: String?
    ): Single<JurisdictionResponseEntity> {
        return delegate.getJurisdictionByCountry(locale, countryCode, affid)
    }

    /**
     * Stubbed marketplace calls never reach delegate, so they cannot change this time; it reflects
     * only requests that went through delegate.
     */
    override fun getLastMarketplaceRequestTime(): Long =
        delegate.getLastMarketplaceRequestTime()

    override fun getLastTraderroomRequestTime(): Long =
        delegate.getLastTraderroomRequestTime()

    override fun getServers(locale: String): Single<List<TradeServerResponse>> {
        return delegate.getServers(locale)
    }

    override fun getSumSubToken(locale: String, token: String): Single<SumSubTokenResponse> {
        return delegate.getSumSubToken(locale, token)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getTimeZones(): Single<TimeZoneResponse> {
        return delegate.getTimeZones()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getTodayEconomicEvents(culture: String, fxZone: String): Single<List<RemoteEconomicEventResponse>> {
        return delegate.getTodayEconomicEvents(culture, fxZone)
    }

    override fun getTraderCentralArticles(
        token: String,
        term: String,
        culture: String?,
        days: String?,
        lastTA: String?,
        product: String?,
        productType: String?,
        partner: String?
    ): Single<TradeArticlesResponse> {
        return delegate.getTraderCentralArticles(token,term,culture,days,lastTA,product,productType,partner)
    }

    /**
     * Traderroom URLs come from delegate, so that side stays live while the marketplace calls
     * above are stubbed.
     */
    override fun getTraderroomUrl(
        locale: String,
        id: String,
        type: String,
        token: String
    ): Single<String> {
        return delegate.getTraderroomUrl(locale,id,type,token)
    }

    override fun getTradingCentralTodayEconomicEvents(
        data: TradingCentralCalendarEventRequest,
        page: Int,
        token: String
    ): Single<List<RemoteTradingCentralEconomicEventResponse>> {
        return delegate.getTradingCentralTodayEconomicEvents(data,page,token)
    }

    override fun getTradingCentralToken(userId: String): Single<String> {
        return delegate.getTradingCentralToken(userId)
    }

    override fun removeAccountFromFavourite(locale: String, token: String, id: String): Completable {
        return delegate.removeAccountFromFavourite(locale, token, id)
    }

    override fun renewTraderroomToken(locale: String, token: String): Completable {
        return delegate.renewTraderroomToken(locale,token)
    }

    /**
     * All nine arguments are forwarded in order, and date and limit may be null. Historical data
     * is not stubbed, so it comes from delegate.
     */
    override fun requestHistoricalData(
        action: String,
        candles: Boolean,
        instrument: String,
        side: String,
        date: Long?,
        period: String,
        limit: Int?,
        source: String,
        flatFilter: String
    ): Single<List<HistoricalDataEntryResponse>> {
        return delegate.requestHistoricalData(action, candles, instrument, side, date, period, limit, source, flatFilter)
    }

    /**
     * password and confirmationPassword are not compared here; any check is left to delegate.
     */
    override fun resetPassword(
        locale: String,
        deliveryMethod: DeliveryMethod,
        recipient: String,
        code: String,
        password: String,
        confirmationPassword: String
    ): Completable {
        return delegate.resetPassword(locale, deliveryMethod, recipient, code, password, confirmationPassword)
    }

    override fun sendResetPasswordCode(
        locale: String,
        deliveryMethod: DeliveryMethod,
        recipient: String
    ): Completable {
        return delegate.sendResetPasswordCode(locale, deliveryMethod, recipient)
    }

    override fun sendVerificationCode(locale: String, identifier: String): Completable {
        return delegate.sendVerificationCode(locale, identifier)
    }

    override fun setAccountAsFavourite(locale: String, token: String, id: String): Completable {
        return delegate.setAccountAsFavourite(locale, token, id)
    }

    override fun setAccountName(
        locale: String,
        token: String,
        id: String,
        name: String
    ): Completable {
        return delegate.setAccountName(locale, token, id, name)
    }

    override fun setUserEmail(
        locale: String,
        token: String,
        body: UserEmailBody
    ): Single<UserInfoResponse> {
        return delegate.setUserEmail(locale, token,body)
    }

    /**
     * Returns UserInfoResponseWrapper, unlike setUserEmail's UserInfoResponse, exactly as delegate
     * supplies it.
     */
    override fun setUserPhone(
        locale: String,
        token: String,
        phone: String,
        code: String
    ): Single<UserInfoResponseWrapper> {
        return delegate.setUserPhone(locale, token, phone, code)
    }

    /**
     * Forwarded, whereas subscribe and unsubscribe above are stubbed no-ops, so group
     * subscriptions reach delegate with the caller's sid.
     */
    override fun subscribeGroup(sid: String, category: String, group: String?): Completable {
        return delegate.subscribeGroup(sid, category, group)
    }

    override fun unarchive(locale: String, token: String, id: String): Completable {
        return delegate.unarchive(locale,token,id)
    }

    override fun user(locale: String, token: String): Single<UserInfoResponse> {
        return delegate.user(locale, token)
    }

    /**
     * Every field except locale is nullable and forwarded as given, so validating a partly filled
     * form sends nulls for the missing fields.
     */
    override fun validate(
        locale: String,
        firstname: String?,
        lastname: String?,
        email: String?,
        country: String?,
        phone: String?,
        affid: String?,
        password: String?
    ): Completable {
        return delegate.validate(locale, firstname, lastname, email, country, phone, affid, password)
    }

    override fun validateAffid(locale: String, affId: String): Completable {
        return delegate.validateAffid(locale, affId)
    }

    /**
     * Login confirmation codes are checked by delegate, so this step can fail even though the
     * stubbed login never does.
     */
    override fun verifyLoginConfirmationCode(
        locale: String,
        method: DeliveryMethod,
        recipient: String,
        code: String
    ): Completable {
        return delegate.verifyLoginConfirmationCode(locale, method, recipient, code)
    }
}
