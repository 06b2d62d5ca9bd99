/*
 * Implements RestService by sending each call to one of several API interfaces: trader room,
 * marketplace, signed economic calendar, Trading Central calendar, demo or real historical data,
 * and analytics. Trader room calls first get an API instance from the factory's `get()` Single and
 * build their request bodies inside `flatMap`, so a body is built only at subscription.
 * Marketplace calls go to whichever `marketplaceApi` `setMarketplaceUrl` last installed, and they
 * record a success timestamp. Trader room authentication and token renewal record a separate
 * timestamp, and both timestamps can be read through the getters. Most results pass through
 * `dropBreadcrumb` as the last operator.
 */
package com.brilaria.core.network.rest

import com.brilaria.core.domain.account.config.AccountSource
import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.network.toBearer
import com.brilaria.core.network.marketplace.MarketplaceApi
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
import com.brilaria.core.network.model.balance.request.AmountBody
import com.brilaria.core.network.model.balance.request.DemoDepositBody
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
import com.brilaria.core.network.rest.analytics.AnalyticsApi
import com.brilaria.core.network.rest.calendar.ApiRequestSigner
import com.brilaria.core.network.rest.calendar.CalendarEventsApi
import com.brilaria.core.network.rest.calendar.TradingCentralCalendarEventsApi
import com.brilaria.core.network.rest.historical.HistoricalDataApi
import com.brilaria.core.network.rest.model.UserAddressResponse
import com.brilaria.core.network.rest.model.UserEmailBody
import com.brilaria.core.network.rest.traderroom.TraderRoomApi
import com.brilaria.core.network.rest.traderroom.model.AuthenticationBody
import com.brilaria.core.network.rest.traderroom.model.ChangePasswordBody
import com.brilaria.core.network.rest.traderroom.model.CompletePersonalDataRequest
import com.brilaria.core.network.rest.traderroom.model.CreateAccountBody
import com.brilaria.core.network.rest.traderroom.model.CreateDemoAccountBody
import com.brilaria.core.network.rest.traderroom.model.CreateLoginVerificationCodeBody
import com.brilaria.core.network.rest.traderroom.model.CreateUserRequest
import com.brilaria.core.network.rest.traderroom.model.EmptyBody
import com.brilaria.core.network.rest.traderroom.model.RenameAccountBody
import com.brilaria.core.network.rest.traderroom.model.ResetForgotPasswordBody
import com.brilaria.core.network.rest.traderroom.model.ResetPasswordBody
import com.brilaria.core.network.rest.traderroom.model.ResetPasswordCodeBody
import com.brilaria.core.network.rest.traderroom.model.SaveUserBody
import com.brilaria.core.network.rest.traderroom.model.SendVerificationCodeRequest
import com.brilaria.core.network.rest.traderroom.model.TraderroomTokenBody
import com.brilaria.core.network.rest.traderroom.model.TradingCentralAuthenticationBody
import com.brilaria.core.network.rest.traderroom.model.ValidateRegistrationDataRequest
import com.brilaria.core.network.rest.traderroom.model.VerifyLoginConfirmationCodeBody
import com.brilaria.core.network.util.TimeZoneUtcFactory
import com.brilaria.core.util.rx.dropBreadcrumb

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal
import java.security.NoSuchAlgorithmException

/**
 * Two `HistoricalDataApi` instances are injected, one for the demo source and one for the real
 * source, and `requestHistoricalData` chooses between them on each call. `marketplaceApi` is a
 * `var` because `setMarketplaceUrl` replaces it at runtime.
 */
internal class RestServiceRetrofitImpl(
    private val traderApi: TraderRoomApi.Factory,
    private val marketFactory: MarketplaceApi.Factory,
    private val calendarApi: CalendarEventsApi,
    private val signer: ApiRequestSigner,
    private val historicalDemoApi: HistoricalDataApi,
    private val historicalRealApi: HistoricalDataApi,
    private val apiConfigProvider: ApiConfigProvider,
    private var marketplaceApi: MarketplaceApi,
    private var analyticsApi: AnalyticsApi,
    private val tradingCentralCalendarApi: TradingCentralCalendarEventsApi,
    private val timeZoneUtcFactory: TimeZoneUtcFactory,
) : RestService {
    companion object {
        /**
         * Amount used by `depositDemo` when the caller passes null. The string is placed into
         * `AmountBody` exactly as written and is never parsed here.
         */
        const val DEFAULT_DEMO_MONEY = "10000,00"

        /**
         * Sentinel returned by the last-request-time getters until a tracked call first succeeds.
         * It is negative, so it cannot match a real `System.currentTimeMillis()` value.
         */
        const val INVALID_REQUEST_TIME = -1L
    }

    @Volatile
    private var marketplaceLastRequestTime = INVALID_REQUEST_TIME

    /**
     * Only `authenticate` and `renewTraderroomToken` update this value. It therefore tracks the
     * last successful login or renewal, not the last trader room request of any kind.
     */
    @Volatile
    private var traderroomLastRequestTime = INVALID_REQUEST_TIME

    /**
     * Each method reads `marketplaceApi` when it is called, not when its result is subscribed.
     * Calls made after this use the new instance, while Singles and Completables already returned
     * still target the old one. The marketplace timestamp is not reset here.
     */
    override fun setMarketplaceUrl(url: String) {
        marketplaceApi = marketFactory.create(url)
    }

    /////////////////////////////
    // Trading Central
    ////////////////////////////
    override fun getTradingCentralToken(userId: String): Single<String> {
        // Sends an authentication body carrying the caller's user id as `extId` and emits only the
        // `token` field of the response. Any error from the endpoint reaches the subscriber
        // unchanged.
        return tradingCentralCalendarApi.getTradingCentralToken(
            TradingCentralAuthenticationBody(username = "TRADING_CENTRAL_USERNAME", password = "TRADING_CENTRAL_PASSWORD", extId = userId, false)
        ).map { it.token }
    }

    /**
     * Flattens the request object into separate query arguments, while `page` is passed separately
     * so one request object can be reused for several pages. The response wrapper is unwrapped to
     * its `events` list.
     */
    override fun getTradingCentralTodayEconomicEvents(
        data: TradingCentralCalendarEventRequest,
        page: Int,
        token: String
    ): Single<List<RemoteTradingCentralEconomicEventResponse>> =
        tradingCentralCalendarApi.getTradingCentralTodayEconomicEvents(
            size = data.size,
            page = page,
            start = data.start,
            end = data.end,
            language = data.lang,
            volatility = data.volatility,
            countries = data.countries,
            token = token,
        ).map { it.events }.dropBreadcrumb()

    /////////////////////////////
    // Economy calendar
    ////////////////////////////
    @Throws(NoSuchAlgorithmException::class)
    override fun getTimeZones(): Single<TimeZoneResponse> {
        // The signature is generated once, when `getTimeZones` is called, not when the result is
        // subscribed. A late subscription or a resubscription therefore sends the same
        // `publicKey`, `hash` and `currentTime`.
        val data = this.signer.generateSignature()
        return this.calendarApi
            .getTimeZones("json", data.publicKey, data.hash, data.currentTime)
            .dropBreadcrumb()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getTodayEconomicEvents(
        culture: String,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>> {
        // Uses the "day" view and passes null for both date bounds, so only `culture` and `fxZone`
        // narrow the query.
        return this.getEvents(culture, "day", null, null, fxZone).dropBreadcrumb()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getEconomicEvents(
        culture: String,
        startDay: String,
        endDay: String,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>> {
        // Uses the "range" view and forwards both bounds unchanged. Nothing here checks their
        // format or that `startDay` comes before `endDay`.
        return this.getEvents(culture, "range", startDay, endDay, fxZone).dropBreadcrumb()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getEvents(
        culture: String,
        view: String,
        startDay: String?,
        endDay: String?,
        fxZone: String
    ): Single<List<RemoteEconomicEventResponse>> {
        // Generates a fresh signature for each call. The arguments follow `calendarApi`'s order:
        // view, the fixed "json" format, the two dates, the zone, the three signature parts, and
        // `culture` last.
        val signature = this.signer.generateSignature()
        return this.calendarApi.getEvents(
            view,
            "json",
            startDay,
            endDay,
            fxZone,
            signature.publicKey,
            signature.hash,
            signature.currentTime,
            culture
        ).dropBreadcrumb()
    }

    /////////////////////////////
    //  Marketplace API
    ////////////////////////////
    override fun login(token: String, accountId: String, sig: String, client: String): Single<MarketplaceSessionResponse> {
        // All marketplace methods follow this pattern: delegate to `marketplaceApi`, stamp the
        // current time only on success, then apply `dropBreadcrumb`. A failed request leaves the
        // previous timestamp in place.
        return marketplaceApi.login(token, accountId, sig, client).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun getInstrumentTypes(sid: String): Single<List<InstrumentCategoryResponse>> {
        // The session id `sid` from `login` is passed unchanged, and the timestamp is stamped on
        // success as in `login`.
        return marketplaceApi.getInstrumentTypes(sid).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun getInstruments(sid: String, type: String): Single<List<InstrumentResponse>> {
        return marketplaceApi.getInstruments(sid, type).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun subscribe(sid: String, name: String): Completable {
        // Completable calls use `doOnComplete`, their counterpart to `doOnSuccess`, so the
        // timestamp changes only when the server call completes without error.
        return marketplaceApi.subscribe(sid, name).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun unsubscribe(sid: String, name: String): Completable {
        return marketplaceApi.unsubscribe(sid, name).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun subscribeGroup(sid: String, category: String, group: String?): Completable {
        // `group` may be null and is forwarded as null. Any defaulting happens behind
        // `marketplaceApi`, not here.
        return marketplaceApi.subscribeGroup(sid, category, group).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun placeOrder(
        sid: String,
        instrument: String,
        price: BigDecimal?,
        amount: Double,
        tp: BigDecimal?,
        sl: BigDecimal?,
        type: String?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse> {
        // The nullable price, type and slippage arguments and the `Double` amount are forwarded
        // without checks or conversion.
        return marketplaceApi.placeOrder(sid, instrument, price, amount, tp, sl, type, slippage).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun getClosedOrdersList(
        sid: String,
        count: Int,
        accno: String?,
        symbol: String?,
        fromId: String?,
        asc: Boolean
    ): Single<OrdersHistoryReportResponse> {
        // The optional filters `accno`, `symbol` and `fromId` are sent as null when absent.
        // `count` and `asc` are forwarded as given.
        return marketplaceApi.getClosedOrdersList(sid, count, accno, symbol, fromId, asc).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun closeOrder(sid: String, id: String, slippage: BigDecimal?): Single<TradeResultResponse> {
        return marketplaceApi.closeOrder(sid, id, slippage).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun closeAllOrders(sid: String): Completable {
        return marketplaceApi.closeAllOrders(sid).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun closeAllOrdersByInstrument(sid: String, instrument: String): Completable {
        // Same as `closeAllOrders`, with an `instrument` filter added. The timestamp is stamped on
        // completion.
        return marketplaceApi.closeAllOrdersByInstrument(sid, instrument).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun conditionallyCloseOrder(
        sid: String,
        id: String,
        amount: Double,
        price: BigDecimal?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse> {
        // Forwards the order id, amount, optional price and optional slippage unchanged, and
        // stamps the time on success.
        return marketplaceApi.conditionallyCloseOrder(sid, id, amount, price, slippage).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun editOrder(
        sid: String,
        oid: String,
        price: BigDecimal?,
        tp: BigDecimal?,
        sl: BigDecimal?
    ): Completable {
        // `price` may be null and is passed through without checks.
        return marketplaceApi.editOrder(sid, oid, price, tp, sl).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun cancelPendingOrder(sid: String, oid: String): Completable {
        return marketplaceApi.cancelPendingOrder(sid, oid).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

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
        ops: String?
    ): Single<AccountOverviewReportResponse> {
        // `fromDate` and `toDate` are forwarded as raw `Long` values, with no check that the range
        // is ordered. `offset` and `count` are passed for paging as given.
        return marketplaceApi.getAccountStatementReport(sid, offset, count, accno, symbol, fromDate, toDate, closed, asc, ops).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun checkSession(sid: String, login: String): Completable {
        // A successful session check stamps the timestamp just like a trade does, so probing a
        // session counts as marketplace activity.
        return marketplaceApi.checkSession(sid, login).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun logout(sid: String): Completable {
        // A successful logout also stamps the time. The timestamp is not set back to
        // `INVALID_REQUEST_TIME`, so it still shows the logout moment afterwards.
        return marketplaceApi.logout(sid).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun getOpenedOrders(sid: String, accno: String?): Single<List<OrderInfoResponse>> {
        return marketplaceApi.getOpenedOrders(sid, accno).doOnSuccess { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun setSortIndex(sid: String, name: String, index: Int): Completable {
        // Forwards the sort position for `name` unchanged, with no range check on `index`.
        return marketplaceApi.setSortIndex(sid, name, index).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    override fun setEquityStopLoss(sid: String, sll: Double): Completable {
        return marketplaceApi.setEquityStopLoss(sid, sll).doOnComplete { setMarketplaceLastRequestTime(System.currentTimeMillis()) }.dropBreadcrumb()
    }

    /////////////////////////////
    //  Traderroom API
    ////////////////////////////
    override fun createVerificationCode(
        locale: String,
        recipient: String,
        country: String,
        method: DeliveryMethod
    ): Completable {
        // Trader room pattern: `traderApi.get()` emits the API instance and the request is built
        // inside the flat-map. If `get()` fails, no request is built or sent and its error reaches
        // the subscriber.
        return traderApi.get().flatMapCompletable {
            val request = SendVerificationCodeRequest(method, recipient, country)
            it.createVerificationCode(locale, request)
        }.dropBreadcrumb()
    }

    override fun createLoginVerificationCode(
        locale: String,
        recipient: String,
        method: DeliveryMethod,
    ): Completable {
        return traderApi.get().flatMapCompletable {
            // Built with named arguments, so reordering the constructor parameters of
            // `CreateLoginVerificationCodeBody` cannot silently swap `method` and `recipient`.
            val request = CreateLoginVerificationCodeBody(
                deliveryMethod = method,
                recipient = recipient
            )
            it.createLoginVerificationCode(locale, request)
        }.dropBreadcrumb()
    }

    override fun verifyLoginConfirmationCode(
        locale: String,
        method: DeliveryMethod,
        recipient: String,
        code: String
    ): Completable {
        // Completes when the server accepts the code and errors otherwise. Nothing is stored in
        // this class either way.
        return traderApi.get().flatMapCompletable {
            val request = VerifyLoginConfirmationCodeBody(
                method = method,
                phoneNumber = recipient,
                code = code
            )
            it.verifyLoginConfirmationCode(locale, request)
        }.dropBreadcrumb()
    }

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
        // A validation-only call: the Completable completes if the server accepts the data. Null
        // fields are forwarded as null.
        return traderApi.get().flatMapCompletable {
            val request = ValidateRegistrationDataRequest(
                dob = timeZoneUtcFactory.now(),
                country = country,
                confirmPassword = password,
                name = firstname,
                surname = lastname,
                email = email,
                phoneNumber = phone,
                affid = affid
            )
            it.validate(locale, request)
        }.dropBreadcrumb()
    }

    override fun validateAffid(
        locale: String,
        affId: String
    ): Completable {
        return traderApi.get().flatMapCompletable {
            // The affiliate id is passed directly as an argument, with no request body.
            it.validateAffId(locale, affId)
        }.dropBreadcrumb()
    }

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
        zalvivioId: String,
    ): Completable {
        return traderApi.get().flatMapCompletable {
            // As in `validate`, `timezoneUtc` is computed inside the flat-map, so a delayed
            // subscription sends the time of subscription. `zalvivioId` is forwarded as given.
            val request = CreateUserRequest(
                verificationMethod = method,
                verificationCode = code,
                country = country,
                password = password,
                timezoneUtc = timeZoneUtcFactory.now(),
                firstName = firstname,
                lastName = lastname,
                email = email,
                phone = phone,
                affid = affid,
                referralChannelFirst = refererFirst,
                referralChannelLast = refererLast,
                zalvivioId = zalvivioId
            )
            it.createUser(locale, request)
        }.dropBreadcrumb()
    }

    override fun authenticate(locale: String, username: String, password: String): Single<AuthorizationResponse> {
        return traderApi.get().flatMap {
            // `doOnSuccess` is attached to the inner authenticate Single, so the trader room
            // timestamp is stamped only when authentication itself succeeds, not when `get()`
            // succeeds.
            it.authenticate(locale, AuthenticationBody(userName = username, password = password)).doOnSuccess { setTraderroomLastRequestTime(System.currentTimeMillis()) }
        }.dropBreadcrumb()
    }

    override fun accounts(locale: String, token: String): Single<List<AccountResponse>> {
        // The token goes through `formatTraderRoomToken` before the request. Here `dropBreadcrumb`
        // is applied to the factory Single before the flat-map.
        return traderApi.get().dropBreadcrumb().flatMap { it.accounts(locale, formatTraderRoomToken(token)) }
    }

    override fun account(locale: String, id: String, token: String): Single<AccountResponse> {
        return traderApi.get().flatMap { it.account(locale, id, formatTraderRoomToken(token)) }.dropBreadcrumb()
    }

    override fun createDefaultDemoAccount(locale: String, token: String): Single<AccountResponse> {
        return traderApi.get().flatMap {
            // Sends the `EmptyBody` object as the body because this call carries no payload.
            it.createDefaultDemoAccount(
                locale,
                formatTraderRoomToken(token),
                EmptyBody
            )
        }.dropBreadcrumb()
    }

    override fun createDefaultAccount(locale: String, token: String): Single<AccountResponse> {
        return traderApi.get().flatMap { it.createDefaultAccount(locale, formatTraderRoomToken(token), EmptyBody) }.dropBreadcrumb()
    }

    override fun createAccount(
        locale: String,
        token: String,
        type: String,
        client: String,
        currency: String?,
        leverage: String?,
        swap: String?
    ): Single<AccountResponse> {
        return traderApi.get().flatMap {
            // The comparison is case-sensitive: only exactly "demo" selects
            // `CreateDemoAccountBody`, and "Demo" or any other value gets `CreateAccountBody`.
            // Both bodies carry the same three nullable fields.
            val body = if (type == "demo") {
                CreateDemoAccountBody(
                    leverage = leverage,
                    currency = currency,
                    swapType = swap
                )
            } else {
                CreateAccountBody(
                    leverage = leverage,
                    currency = currency,
                    swapType = swap
                )
            }

            // `type` and `client` are also sent as separate arguments, alongside the body chosen
            // above.
            it.createAccount(locale, formatTraderRoomToken(token), type, client, body)
        }.dropBreadcrumb()
    }

    override fun getMarketPlaceToken(locale: String, id: String, token: String): Single<MarketplaceTokenResponse> {
        return traderApi.get().flatMap { it.getMarketPlaceToken(locale, id, formatTraderRoomToken(token)) }.dropBreadcrumb()
    }

    override fun countries(
        locale: String
    ): Single<List<UserCountryResponse>> {
        // The country list needs only a locale and no token.
        return traderApi.get().flatMap { it.countries(locale) }.dropBreadcrumb()
    }

    override fun getJurisdictionByCountry(locale: String, countryCode: String, affid: String?): Single<JurisdictionResponseEntity> {
        return traderApi.get().flatMap {
            // The affiliate-specific lookup is used only when an affiliate id is given
            return@flatMap if (affid.isNullOrBlank()) {
                // Blank values count as absent here too: null, "" and "  " all take the
                // country-only lookup.
                it.getJurisdictionByCountry(locale, countryCode)
            } else {
                // `isNullOrBlank` returned false, so `affid` is smart-cast to a non-null `String`
                // in this branch.
                it.getJurisdictionByCountryAndAffId(locale, countryCode, affid)
            }
        }.dropBreadcrumb()
    }

    override fun classes(token: String, locale: String): Single<List<AccountTypeResponse>> {
        return traderApi.get().flatMap { it.classes(formatTraderRoomToken(token), locale, 0) }.dropBreadcrumb()
    }

    override fun getServers(locale: String): Single<List<TradeServerResponse>> {
        // Like `countries`, the server list needs no token.
        return traderApi.get().dropBreadcrumb()
            .flatMap { it.servers(locale) }
    }

    override fun depositDemo(locale: String, id: String, token: String, amount: String?): Single<DemoDepositResponse> {
        return traderApi.get().flatMap {
            // Only null falls back to `DEFAULT_DEMO_MONEY`. An empty string is not null and is
            // sent as is.
            val body = DemoDepositBody(
                amount = AmountBody(
                    amount = amount ?: DEFAULT_DEMO_MONEY
                )
            )
            it.depositDemo(locale, id, formatTraderRoomToken(token), body)
        }.dropBreadcrumb()
    }

    override fun user(locale: String, token: String): Single<UserInfoResponse> {
        return traderApi.get().flatMap { it.user(locale, formatTraderRoomToken(token)) }.dropBreadcrumb()
    }

    override fun getAccountData(locale: String, id: String, token: String): Single<AccountResponse> {
        return traderApi.get().flatMap { it.getAccountData(locale, id, formatTraderRoomToken(token)) }.dropBreadcrumb()
    }

    override fun sendResetPasswordCode(locale: String, deliveryMethod: DeliveryMethod, recipient: String): Completable {
        return traderApi.get().flatMapCompletable {
            // The recipient is wrapped together with the delivery method into
            // `ResetPasswordCodeBody`.
            val body = ResetPasswordCodeBody(method = deliveryMethod, pin = recipient)
            it.sendResetPasswordCode(locale, body)
        }.dropBreadcrumb()
    }

    override fun resetPassword(
        locale: String,
        deliveryMethod: DeliveryMethod,
        recipient: String,
        code: String,
        password: String,
        confirmationPassword: String
    ): Completable {
        return traderApi.get().flatMapCompletable {
            // Both passwords are sent exactly as the caller supplied them, and no comparison is
            // made here.
            val body = ResetPasswordBody(
                deliveryMethod = deliveryMethod,
                recipient = recipient,
                code = code,
                password = password,
                confirmationPassword = confirmationPassword
            )
            it.resetPassword(locale, body)
        }.dropBreadcrumb()
    }

    override fun sendVerificationCode(locale: String, identifier: String): Completable {
        return traderApi.get().flatMapCompletable {
            // Only the identifier is set, and the other two fields of the nested body are null.
            val body = ResetForgotPasswordBody(ResetForgotPasswordBody.ForgotPasswordBody(identifier, null, null))
            it.sendVerificationCode(locale, body)
        }.dropBreadcrumb()
    }

    override fun changePassword(locale: String, token: String, oldPassword: String, newPassword: String): Completable {
        return traderApi.get().flatMapCompletable {
            // `newPassword` fills both `password` and `passwordConfirmation`, so the confirmation
            // sent always matches.
            val body = ChangePasswordBody(ChangePasswordBody.PasswordContainerBody(
                currentPassword = oldPassword,
                password = ChangePasswordBody.PasswordContainerBody.PasswordBody(
                    password = newPassword,
                    passwordConfirmation = newPassword
                )
            ))

            it.changePassword(locale, formatTraderRoomToken(token), body)
        }.dropBreadcrumb()
    }

    override fun getTraderroomUrl(locale: String, id: String, type: String, token: String): Single<String> {
        return traderApi.get().flatMap {
            it.getTraderroomUrl(locale, id, type, formatTraderRoomToken(token))
        }.map { it.url ?: "" }
         .dropBreadcrumb()
    }

    override fun setUserPhone(locale: String, token: String, phone: String, code: String): Single<UserInfoResponseWrapper> {
        // Of the eleven positional fields, only the eighth and ninth (`phone` and `code`) are set
        // and all others are null. Keep this order if `UserBody` changes.
        return traderApi.get().flatMap { it.saveUser(locale, formatTraderRoomToken(token), SaveUserBody.UserBody(null, null, null, null, null, null, null, phone, code, null, null)) }
            .dropBreadcrumb()
    }

    override fun archive(locale: String, token: String, id: String): Completable {
        // Archiving sends `EmptyBody`, while `unarchive` below sends no body argument at all.
        return traderApi.get().flatMapCompletable { it.archiveAccount(locale, formatTraderRoomToken(token), id, EmptyBody) }
            .dropBreadcrumb()
    }

    override fun unarchive(locale: String, token: String, id: String): Completable {
        return traderApi.get().flatMapCompletable { it.unarchiveAccount(locale, formatTraderRoomToken(token), id) }
            .dropBreadcrumb()
    }

    override fun setAccountAsFavourite(locale: String, token: String, id: String): Completable {
        return traderApi.get().flatMapCompletable { it.setAccountAsFavourite(locale, formatTraderRoomToken(token), id) }
            .dropBreadcrumb()
    }

    override fun removeAccountFromFavourite(locale: String, token: String, id: String): Completable {
        return traderApi.get().flatMapCompletable { it.removeAccountFromFavourite(locale, formatTraderRoomToken(token), id) }
            .dropBreadcrumb()
    }

    override fun setAccountName(locale: String, token: String, id: String, name: String): Completable {
        // The new name is wrapped in `RenameAccountBody` before sending.
        return traderApi.get()
            .flatMapCompletable { it.setAccountName(locale, formatTraderRoomToken(token), id, RenameAccountBody(name = name)) }
            .dropBreadcrumb()
    }

    override fun getAccountsOverview(locale: String, token: String): Single<List<AccountsOverviewResponse>> {
        return traderApi.get()
            .flatMap { it.getAccountsOverview(locale, formatTraderRoomToken(token)) }
            .dropBreadcrumb()
    }

    override fun getAccountLeverages(locale: String, token: String, accountId: String): Single<List<LeverageResponse>> {
        return traderApi.get()
            .flatMap { it.getAccountLeverages(locale, formatTraderRoomToken(token), accountId) }
            .dropBreadcrumb()
    }

    override fun changeAccountLeverage(locale: String, token: String, accountId: String, leverage: LeverageRequestBody): Completable {
        // The caller's `LeverageRequestBody` is forwarded unchanged.
        return traderApi.get()
            .flatMapCompletable { it.changeAccountLeverage(locale, formatTraderRoomToken(token), accountId, leverage) }
            .dropBreadcrumb()
    }

    override fun getCreateTypeAccountParams(locale: String, token: String, type: String, client: String): Single<AccountTypeParamsResponse> {
        // `type` and `client` are forwarded as given to fetch the account-creation parameters.
        return traderApi.get()
            .flatMap { it.getCreateTypeAccountParams(locale, formatTraderRoomToken(token), type, client) }
            .dropBreadcrumb()
    }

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
        // Demo accounts read history from the demo server, all others from the real one
        return (if (AccountSource.DEMO.key.equals(source, ignoreCase = true)) {
            // The comparison ignores case, so any casing of the demo key selects the demo server.
            historicalDemoApi
        } else {
            // Every other value, including an empty or unknown `source`, goes to the real server.
            historicalRealApi
        }).requestHistoricalData(
            action,
            instrument,
            side,
            date,
            candles,
            period,
            limit,
            flatFilter,
            source
        ).dropBreadcrumb()
    }

    override fun fatcaAddress(locale: String, token: String): Single<UserAddressResponse> {
        // Uses the standard token-formatted trader room call and emits the address response as
        // returned.
        return traderApi.get()
            .flatMap { it.fatcaAddress(locale, formatTraderRoomToken(token)) }
            .dropBreadcrumb()
    }

    override fun setUserEmail(locale: String, token: String, body: UserEmailBody): Single<UserInfoResponse> {
        // Unwraps the response to its `user` field, so callers get a `UserInfoResponse` rather
        // than the wrapper.
        return traderApi.get()
            .flatMap { it.setUserEmail(locale, formatTraderRoomToken(token), body) }
            .map { it.user }
            .dropBreadcrumb()
    }

    override fun renewTraderroomToken(locale: String, token: String): Completable {
        // The token is sent twice: formatted as the authorization argument and raw inside
        // `TraderroomTokenBody`. When the call completes, the trader room timestamp is stamped.
        return traderApi.get()
            .flatMapCompletable { it.renewTraderroomToken(locale, formatTraderRoomToken(token), TraderroomTokenBody(token)) }
            .doOnComplete { setTraderroomLastRequestTime(System.currentTimeMillis()) }
            .dropBreadcrumb()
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
        // Goes straight to `analyticsApi` without the trader room factory. The token is forwarded
        // raw and the nullable filters stay null.
        return analyticsApi.getTraderCentralArticles(
            token,
            term,
            culture,
            days,
            lastTA,
            product,
            productType,
            partner
        ).dropBreadcrumb()
    }

    override fun claimReachForSuccess(locale: String, token: String): Completable {
        // A claim call with no body. It completes on success, and the trader room timestamp is not
        // touched.
        return traderApi.get()
            .flatMapCompletable { it.claimReachForSuccess(locale, formatTraderRoomToken(token)) }
            .dropBreadcrumb()
    }

    override fun claimTradeForRewards(locale: String, token: String): Completable {
        // Same shape as `claimReachForSuccess`, against its own endpoint.
        return traderApi.get()
            .flatMapCompletable { it.claimTradeForRewards(locale, formatTraderRoomToken(token)) }
            .dropBreadcrumb()
    }

    /**
     * Returns `INVALID_REQUEST_TIME` (-1) until a marketplace call first succeeds. After a
     * successful `login` at time 1000 it returns 1000 until the next success.
     */
    override fun getLastMarketplaceRequestTime(): Long = marketplaceLastRequestTime
    override fun getLastTraderroomRequestTime(): Long = traderroomLastRequestTime

    @Synchronized
    private fun setTraderroomLastRequestTime(time: Long) {
        traderroomLastRequestTime = time
    }

    /**
     * Called from every marketplace success callback. Its single assignment makes the latest
     * completed callback win.
     */
    @Synchronized
    private fun setMarketplaceLastRequestTime(time: Long) {
        marketplaceLastRequestTime = time
    }

    /**
     * The trader room calls that pass a formatted token convert it here with `toBearer`, so a
     * change in token formatting belongs in this one place.
     */
    private fun formatTraderRoomToken(token: String): String {
        return token.toBearer()
    }

    override fun getSumSubToken(locale: String, token: String): Single<SumSubTokenResponse> {
        // Obtains the API from the factory like the other trader room calls and forwards `locale`
        // and `token`.
        return traderApi.get().flatMap {
            it.getSumSubToken(locale, token)
        }
    }

    override fun completePersonalDataWithEmail(
        locale: String,
        token: String,
        firstName: String,
        lastName: String,
        email: String?
    ): Single<UserInfoResponse> {
        return traderApi.get().flatMap {
            // Named arguments set only the name fields and `email`, so `phoneNumber` keeps
            // whatever default `CompletePersonalDataRequest` declares.
            val request = CompletePersonalDataRequest(
                firstName = firstName,
                lastName = lastName,
                email = email
            )
            // The response is unwrapped to its `user` field, matching `setUserEmail`.
            it.completePersonalData(locale, formatTraderRoomToken(token), request)
                .map { user -> user.user }
        }
    }

    override fun completePersonalDataWithPhone(
        locale: String,
        token: String,
        firstName: String,
        lastName: String,
        phone: String?
    ): Single<UserInfoResponse> {
        return traderApi.get().flatMap {
            // The mirror of the email variant: `phoneNumber` is set and `email` is left at the
            // request type's default.
            val request = CompletePersonalDataRequest(
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phone
            )

            it.completePersonalData(locale, formatTraderRoomToken(token), request)
                .map { user -> user.user }
        }
    }
}
