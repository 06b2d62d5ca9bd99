/*
 * Declares the trader REST endpoints as a Retrofit interface: calls whose JSON answer matters
 * return an RxJava Single that emits the decoded response model, and calls where only success or
 * failure matters return a Completable. Every path starts with a {locale} segment filled from the
 * locale argument. Calls made for a signed-in user take the Authorization header value as a plain
 * string argument, which Retrofit sends exactly as given. The nested Factory hands out the API
 * itself through a Single, so callers subscribe to it before issuing any request.
 */
package com.brilaria.core.network.rest.traderroom

import com.brilaria.core.network.model.SumSubTokenResponse
import com.brilaria.core.network.model.account.response.AccountResponse
import com.brilaria.core.network.model.account.response.AccountTypeParamsResponse
import com.brilaria.core.network.model.account.response.AccountsOverviewResponse
import com.brilaria.core.network.model.account.response.LeverageResponse
import com.brilaria.core.network.model.account.response.TradeServerResponse
import com.brilaria.core.network.model.auth.response.AccountTypeResponse
import com.brilaria.core.network.model.auth.response.AuthorizationResponse
import com.brilaria.core.network.model.auth.response.JurisdictionResponseEntity
import com.brilaria.core.network.model.auth.response.MarketplaceTokenResponse
import com.brilaria.core.network.model.balance.request.DemoDepositBody
import com.brilaria.core.network.model.balance.request.LeverageRequestBody
import com.brilaria.core.network.model.balance.response.DemoDepositResponse
import com.brilaria.core.network.model.balance.response.GetTraderroomUrlResponse
import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.brilaria.core.network.model.user.response.UserInfoResponse
import com.brilaria.core.network.model.user.response.UserInfoResponseWrapper
import com.brilaria.core.network.model.user.response.UserResponse
import com.brilaria.core.network.rest.model.UserAddressResponse
import com.brilaria.core.network.rest.model.UserEmailBody
import com.brilaria.core.network.rest.traderroom.model.AuthenticationBody
import com.brilaria.core.network.rest.traderroom.model.ChangePasswordBody
import com.brilaria.core.network.rest.traderroom.model.CompletePersonalDataRequest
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
import com.brilaria.core.network.rest.traderroom.model.ValidateRegistrationDataRequest
import com.brilaria.core.network.rest.traderroom.model.VerifyLoginConfirmationCodeBody

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No request is sent until the returned Single or Completable is subscribed to, and each
 * subscription issues its own HTTP call; a non-2xx status reaches the subscriber as an error.
 */
interface TraderRoomApi {

    /**
     * Reads the signed-in user's profile; setUserEmail and saveUser write to the same path with
     * PUT, differing only in body and response type.
     */
    @GET("/api/trader/{locale}/user")
    fun user(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Single<UserInfoResponse>

    /**
     * Returns all accounts in one list; account and getAccountData fetch a single account by id
     * instead.
     */
    @GET("/api/trader/{locale}/accounts")
    fun accounts(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Single<ArrayList<AccountResponse>>

    /**
     * Has no token parameter, like countries, the jurisdiction lookups and the v2/auth calls, so a
     * caller needs no session token to build it.
     */
    @GET("/api/trader/{locale}/config/trade-servers")
    fun servers(@Path("locale") locale: String): Single<ArrayList<TradeServerResponse>>

    /**
     * The token comes before locale here, unlike most calls, so positional callers must keep that
     * order; for example, market 2 is sent as ?market_place=2.
     */
    @GET("/api/trader/{locale}/registration/trade-server/classes")
    fun classes(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Query("market_place") market: Int,
    ): Single<List<AccountTypeResponse>>

    /**
     * EmptyBody fills the body that the POST requires; createAccount can reach the same URL
     * pattern by supplying the type and client segments itself.
     */
    @POST("/api/trader/{locale}/accounts/create-default-classic_ndd-mt5")
    fun createDefaultAccount(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: EmptyBody
    ): Single<AccountResponse>

    /**
     * Demo counterpart of createDefaultAccount, with the same body and response handling.
     */
    @POST("/api/trader/{locale}/accounts/create-default-demo-mt5")
    fun createDefaultDemoAccount(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: EmptyBody
    ): Single<AccountResponse>

    /**
     * Takes no Authorization header and sends the AuthenticationBody to obtain an
     * AuthorizationResponse.
     */
    @POST("/api/trader/{locale}/v2/auth/authenticate")
    fun authenticate(
        @Path("locale") locale: String,
        @Body body: AuthenticationBody
    ): Single<AuthorizationResponse>

    /**
     * Emits only completion, so nothing about the created user comes back; a rejected registration
     * surfaces as an error on the Completable.
     */
    @POST("/api/trader/{locale}/v2/auth/register")
    fun createUser(
        @Path("locale") locale: String,
        @Body body: CreateUserRequest
    ): Completable

    /**
     * Separate from sendVerificationCode, which posts to the forgot-password path with a
     * ResetForgotPasswordBody rather than a SendVerificationCodeRequest.
     */
    @POST("/api/trader/{locale}/v2/auth/send-registration-code")
    fun createVerificationCode(
        @Path("locale") locale: String,
        @Body body: SendVerificationCodeRequest
    ): Completable

    @POST("/api/trader/{locale}/forgot-password/send-verification-code")
    fun sendVerificationCode(
        @Path("locale") locale: String,
        @Body body: ResetForgotPasswordBody
    ): Completable

    @PUT("api/trader/{locale}/user")
    fun completePersonalData(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: CompletePersonalDataRequest
    ): Single<UserResponse>

    /**
     * Same resource as account, but without the fixed filter query that account appends.
     */
    @GET("/api/trader/{locale}/accounts/{id}")
    fun getAccountData(
        @Path("locale") locale: String,
        @Path("id") id: String,
        @Header("Authorization") token: String
    ): Single<AccountResponse>

    /**
     * The filter[] pairs are fixed in the annotation, so both values are sent on every call and
     * Retrofit appends no other query.
     */
    @GET("/api/trader/{locale}/accounts/{id}?filter[]=TradeServer&filter[]=User")
    fun account(
        @Path("locale") locale: String,
        @Path("id") id: String,
        @Header("Authorization") token: String
    ): Single<AccountResponse>

    @GET("/api/trader/{locale}/accounts/{id}/marketplace-token")
    fun getMarketPlaceToken(
        @Path("locale") locale: String,
        @Path("id") id: String,
        @Header("Authorization") token: String
    ): Single<MarketplaceTokenResponse>

    /**
     * Same endpoint as getJurisdictionByCountryAndAffId; that variant adds affid, so country DE
     * with affid 123 gives ?country=DE&affid=123.
     */
    @GET("/api/trader/{locale}/dimension/jurisdiction")
    fun getJurisdictionByCountry(
        @Path("locale") locale: String,
        @Query("country") countryCode: String
    ): Single<JurisdictionResponseEntity>

    @GET("/api/trader/{locale}/dimension/jurisdiction")
    fun getJurisdictionByCountryAndAffId(
        @Path("locale") locale: String,
        @Query("country") countryCode: String,
        @Query("affid") affid: String
    ): Single<JurisdictionResponseEntity>

    /**
     * The URL placeholder is named id while the Kotlin argument is accountId; the annotation name
     * is what binds them.
     */
    @PUT("/api/trader/{locale}/accounts/{id}/name")
    fun setAccountName(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") accountId: String,
        @Body body: RenameAccountBody
    ): Completable

    /**
     * The required body is filled with EmptyBody; unarchiveAccount targets a sibling path with
     * DELETE and sends no body.
     */
    @PUT("/api/trader/{locale}/accounts/{id}/archive")
    fun archiveAccount(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") accountId: String,
        @Body body: EmptyBody
    ): Completable

    @DELETE("/api/trader/{locale}/accounts/{id}/unarchive")
    fun unarchiveAccount(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") accountId: String
    ): Completable

    /**
     * Shares the /user path and the UserResponse result with completePersonalData; only the body
     * type differs.
     */
    @PUT("/api/trader/{locale}/user")
    fun setUserEmail(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: UserEmailBody
    ): Single<UserResponse>

    /**
     * Builds one path segment from two arguments: type demo with client x gives
     * create-default-demo-x. Retrofit percent-encodes both values, so a slash inside them cannot
     * add segments. Because the body is typed Any, any object the configured converter can
     * serialize is accepted, and getCreateTypeAccountParams fetches the form for the same type and
     * client pair.
     */
    @POST("/api/trader/{locale}/accounts/create-default-{type}-{client}")
    fun createAccount(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("type") type: String,
        @Path("client") client: String,
        @Body body: Any
    ): Single<AccountResponse>

    @GET("/api/trader/{locale}/accounts/form/create-default-{type}-{client}")
    fun getCreateTypeAccountParams(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("type") type: String,
        @Path("client") client: String
    ): Single<AccountTypeParamsResponse>

    /**
     * Unlike setUserEmail, this takes the nested SaveUserBody.UserBody rather than SaveUserBody
     * itself, and it returns the user wrapped in UserInfoResponseWrapper.
     */
    @PUT("/api/trader/{locale}/user")
    fun saveUser(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body saveUserBody: SaveUserBody.UserBody
    ): Single<UserInfoResponseWrapper>

    /**
     * Needs the session token, whereas resetPassword posts to a v2/auth path without one.
     */
    @PUT("/api/trader/{locale}/user/change-password")
    fun changePassword(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body changePasswordBody: ChangePasswordBody
    ): Completable

    @GET("/api/trader/{locale}/config/countries")
    fun countries(@Path("locale") locale: String): Single<List<UserCountryResponse>>

    /**
     * Marking and unmarking share one path and are told apart only by the HTTP method, PUT here
     * and DELETE in removeAccountFromFavourite; neither sends a body.
     */
    @PUT("/api/trader/{locale}/accounts/{id}/favourite")
    fun setAccountAsFavourite(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Completable

    @DELETE("/api/trader/{locale}/accounts/{id}/favourite")
    fun removeAccountFromFavourite(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Completable

    @POST("/api/trader/{locale}/v2/auth/change-password")
    fun resetPassword(
        @Path("locale") locale: String,
        @Body resetPasswordBody: ResetPasswordBody
    ): Completable

    /**
     * Posts to v2/auth without a token, like resetPassword, and both only signal success or
     * failure.
     */
    @POST("/api/trader/{locale}/v2/auth/send-reset-password-code")
    fun sendResetPasswordCode(
        @Path("locale") locale: String,
        @Body resetPasswordBody: ResetPasswordCodeBody
    ): Completable

    /**
     * Reads a separate overview endpoint rather than the list that accounts returns.
     */
    @GET("/api/trader/{locale}/accounts/overview")
    fun getAccountsOverview(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Single<List<AccountsOverviewResponse>>

    /**
     * Returns the leverages as a list; changeAccountLeverage PATCHes the same path with a
     * LeverageRequestBody.
     */
    @GET("/api/trader/{locale}/accounts/{accountId}/leverages")
    fun getAccountLeverages(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: String
    ): Single<List<LeverageResponse>>

    @PATCH("/api/trader/{locale}/accounts/{accountId}/leverages")
    fun changeAccountLeverage(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: String,
        @Body leverageBody: LeverageRequestBody
    ): Completable

    /**
     * This call and verifyLoginConfirmationCode both post to v2/auth without a token and return
     * Completable, so the outcome of the check is carried only by success or an error.
     */
    @POST("/api/trader/{locale}/v2/auth/send-login-verification-code")
    fun createLoginVerificationCode(
        @Path("locale") locale: String,
        @Body body: CreateLoginVerificationCodeBody
    ): Completable

    @POST("/api/trader/{locale}/v2/auth/verify-login-code")
    fun verifyLoginConfirmationCode(
        @Path("locale") locale: String,
        @Body body: VerifyLoginConfirmationCodeBody
    ): Completable

    /**
     * The Authorization argument comes last here; type fills the final segment, so id 7 with type
     * x gives /accounts/7/trader-room-urls/x.
     */
    @GET("/api/trader/{locale}/accounts/{id}/trader-room-urls/{type}")
    fun getTraderroomUrl(
        @Path("locale") locale: String,
        @Path("id") accountId: String,
        @Path("type") type: String,
        @Header("Authorization") token: String
    ): Single<GetTraderroomUrlResponse>

    /**
     * Returns Completable, so nothing in the response body reaches the caller and only the HTTP
     * status decides success.
     */
    @POST("/api/trader/{locale}/jwtoken/renew")
    fun renewTraderroomToken(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: TraderroomTokenBody
    ): Completable

    /**
     * The demo segment sits before the id, unlike the other account paths, where the id follows
     * accounts directly.
     */
    @PUT("/api/trader/{locale}/accounts/demo/{id}/deposit")
    fun depositDemo(
        @Path("locale") locale: String,
        @Path("id") accountId: String,
        @Header("Authorization") token: String,
        @Body body: DemoDepositBody
    ): Single<DemoDepositResponse>

    /**
     * Has no body parameter; claimTradeForRewards differs from this call only in the contest path
     * segment.
     */
    @POST("/api/trader/{locale}/contest/reach-for-success/claim")
    fun claimReachForSuccess(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Completable

    @POST("/api/trader/{locale}/contest/trade-for-rewards/claim")
    fun claimTradeForRewards(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Completable

    @POST("/api/trader/{locale}/v2/auth/validate-data")
    fun validate(
        @Path("locale") locale: String,
        @Body validateUserBody: ValidateRegistrationDataRequest
    ): Completable

    @GET("/api/trader/{locale}/sum-sub/access-token")
    fun getSumSubToken(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Single<SumSubTokenResponse>

    @GET("/api/trader/{locale}/user/verification/personal-data")
    fun fatcaAddress(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
    ): Single<UserAddressResponse>

    @FormUrlEncoded
    @POST("/api/trader/{locale}/v2/auth/validate-affid")
    fun validateAffId(
        @Path("locale") locale: String,
        @Field("affid") affid: String
    ): Completable

    /**
     * Both methods hand out the API through a Single, so creating it can be deferred until
     * subscription.
     */
    interface Factory {

        fun getNullable(): Single<TraderRoomApi>

        fun get(): Single<TraderRoomApi>
    }
}
