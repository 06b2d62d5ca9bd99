/*
 * Builds AccountOverviewViewModel instances for Dagger's object graph. It holds one provider per
 * constructor dependency and resolves them only when an instance is requested. The static create
 * overloads are the entry points. The javax.inject variant wraps each argument with
 * Providers.asDaggerProvider and then, like the dagger-provider variant, calls the constructor,
 * which stores the nineteen providers in final fields. Each call to get() pulls a value from every
 * provider in declaration order and hands them to newInstance, the single place where the view
 * model constructor is invoked. The factory keeps no view model of its own, so every get() yields
 * a new one.
 */
package com.brilaria.feature.self_trading.account_overview;

import com.brilaria.analytics.analytics.interactors.account_overview.AccountOverviewAnalyticsInteractor;
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase;
import com.brilaria.core.domain.account_overview.usecase.ChangeAccountLeverageUseCase;
import com.brilaria.core.domain.account_overview.usecase.GetAccountNameUseCase;
import com.brilaria.core.domain.account_overview.usecase.GetAccountOverviewBasicData;
import com.brilaria.core.domain.account_overview.usecase.GetIsAccountMt5UseCase;
import com.brilaria.core.domain.account_overview.usecase.GetIsDemoAccountUseCase;
import com.brilaria.core.domain.account_overview.usecase.GetLeveragesUseCase;
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountHeaderUseCase;
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewInstrumentsUseCase;
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewMarginsUseCase;
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewStatsUseCase;
import com.brilaria.core.domain.account_overview.usecase.ObserveHasPendingOrdersUseCase;
import com.brilaria.core.domain.instruments.usecase.GetOrderMapUseCase;
import com.brilaria.core.domain.orders.usecase.CloseAllOrdersUseCase;
import com.brilaria.core.domain.ticker.TickProvider;
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUpdateUseCase;
import com.brilaria.feature.self_trading.shared_data.components.instruments.mapper.InstrumentItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * These suppressions only hide compiler warnings of the listed kinds for the whole class and have
 * no runtime effect. A genuine unchecked or raw-type problem added to this class would therefore
 * also go unreported.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountOverviewViewModel_Factory implements Factory<AccountOverviewViewModel> {
  // The nineteen provider fields are final and set once in the constructor. Their order matches
  // the parameter order of the constructor, get() and newInstance. Each one is dereferenced on
  // every get(), so none of them may be null.
  private final Provider<ObserveAccountHeaderUseCase> observeAccountHeaderUseCaseProvider;

  private final Provider<ObserveAccountOverviewStatsUseCase> observeAccountOverviewStatsUseCaseProvider;

  private final Provider<ObserveAccountOverviewMarginsUseCase> observeAccountOverviewMarginsUseCaseProvider;

  // Despite its name, this provider yields an ObserveAccountOverviewInstrumentsUseCase. The same
  // name is kept through the constructor, the create overloads and newInstance, where the value is
  // passed as the observeOpenOrdersUseCase argument.
  private final Provider<ObserveAccountOverviewInstrumentsUseCase> observeOpenOrdersUseCaseProvider;

  private final Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider;

  private final Provider<ObserveHasPendingOrdersUseCase> observeHasPendingOrdersUseCaseProvider;

  private final Provider<GetAccountOverviewBasicData> getAccountOverviewBasicDataProvider;

  // Holds a GetTraderroomActionUrlUseCase under the getDepositWithdrawal name. Values are wired by
  // position and type, never by name, so renaming this consistently would not change behaviour.
  private final Provider<GetTraderroomActionUrlUseCase> getDepositWithdrawalUseCaseProvider;

  private final Provider<CloseAllOrdersUseCase> closeAllOrdersUseCaseProvider;

  private final Provider<GetLeveragesUseCase> getLeveragesUseCaseProvider;

  private final Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider;

  private final Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;

  private final Provider<ChangeAccountLeverageUseCase> changeAccountLeverageUseCaseProvider;

  private final Provider<GetIsDemoAccountUseCase> getIsDemoAccountUseCaseProvider;

  private final Provider<GetIsAccountMt5UseCase> getIsAccountMt5UseCaseProvider;

  private final Provider<AccountOverviewAnalyticsInteractor> accountOverviewAnalyticsInteractorProvider;

  // Supplies the CoroutineDispatcher that is passed on as defaultDispatcher. Which dispatcher
  // arrives depends entirely on the binding behind this provider, not on anything in this class.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Although it is named tickProvider, this field is a Provider of TickProvider. get() unwraps it
  // once per view model, so the view model receives the TickProvider instance itself rather than
  // the Provider.
  private final Provider<TickProvider> tickProvider;

  // This is last in every parameter list. Adding a dependency means appending it in the same
  // position in the field list, the constructor, both create overloads, get() and newInstance.
  private final Provider<InstrumentItemMapper> instrumentMapperProvider;

  // Only stores the providers and never calls them, so building the factory constructs no use
  // case; nothing is resolved until get(). There is no null check here, so a null provider fails
  // only later, as a NullPointerException inside get().
  public AccountOverviewViewModel_Factory(
      Provider<ObserveAccountHeaderUseCase> observeAccountHeaderUseCaseProvider,
      Provider<ObserveAccountOverviewStatsUseCase> observeAccountOverviewStatsUseCaseProvider,
      Provider<ObserveAccountOverviewMarginsUseCase> observeAccountOverviewMarginsUseCaseProvider,
      Provider<ObserveAccountOverviewInstrumentsUseCase> observeOpenOrdersUseCaseProvider,
      Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider,
      Provider<ObserveHasPendingOrdersUseCase> observeHasPendingOrdersUseCaseProvider,
      Provider<GetAccountOverviewBasicData> getAccountOverviewBasicDataProvider,
      Provider<GetTraderroomActionUrlUseCase> getDepositWithdrawalUseCaseProvider,
      Provider<CloseAllOrdersUseCase> closeAllOrdersUseCaseProvider,
      Provider<GetLeveragesUseCase> getLeveragesUseCaseProvider,
      Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<ChangeAccountLeverageUseCase> changeAccountLeverageUseCaseProvider,
      Provider<GetIsDemoAccountUseCase> getIsDemoAccountUseCaseProvider,
      Provider<GetIsAccountMt5UseCase> getIsAccountMt5UseCaseProvider,
      Provider<AccountOverviewAnalyticsInteractor> accountOverviewAnalyticsInteractorProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<TickProvider> tickProvider,
      Provider<InstrumentItemMapper> instrumentMapperProvider) {
    this.observeAccountHeaderUseCaseProvider = observeAccountHeaderUseCaseProvider;
    this.observeAccountOverviewStatsUseCaseProvider = observeAccountOverviewStatsUseCaseProvider;
    this.observeAccountOverviewMarginsUseCaseProvider = observeAccountOverviewMarginsUseCaseProvider;
    this.observeOpenOrdersUseCaseProvider = observeOpenOrdersUseCaseProvider;
    this.observeTicksUpdateUseCaseProvider = observeTicksUpdateUseCaseProvider;
    this.observeHasPendingOrdersUseCaseProvider = observeHasPendingOrdersUseCaseProvider;
    this.getAccountOverviewBasicDataProvider = getAccountOverviewBasicDataProvider;
    this.getDepositWithdrawalUseCaseProvider = getDepositWithdrawalUseCaseProvider;
    this.closeAllOrdersUseCaseProvider = closeAllOrdersUseCaseProvider;
    this.getLeveragesUseCaseProvider = getLeveragesUseCaseProvider;
    this.getOrderMapUseCaseProvider = getOrderMapUseCaseProvider;
    this.getAccountNameUseCaseProvider = getAccountNameUseCaseProvider;
    this.changeAccountLeverageUseCaseProvider = changeAccountLeverageUseCaseProvider;
    this.getIsDemoAccountUseCaseProvider = getIsDemoAccountUseCaseProvider;
    this.getIsAccountMt5UseCaseProvider = getIsAccountMt5UseCaseProvider;
    this.accountOverviewAnalyticsInteractorProvider = accountOverviewAnalyticsInteractorProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.tickProvider = tickProvider;
    this.instrumentMapperProvider = instrumentMapperProvider;
  }

  @Override
  public AccountOverviewViewModel get() {
    // Each provider's get() runs left to right, following Java's argument evaluation order, and
    // the factory keeps nothing between calls. Whether two view models share a use case depends
    // solely on how the matching provider is scoped. If any provider throws, the exception
    // propagates and no view model is built.
    return newInstance(observeAccountHeaderUseCaseProvider.get(), observeAccountOverviewStatsUseCaseProvider.get(), observeAccountOverviewMarginsUseCaseProvider.get(), observeOpenOrdersUseCaseProvider.get(), observeTicksUpdateUseCaseProvider.get(), observeHasPendingOrdersUseCaseProvider.get(), getAccountOverviewBasicDataProvider.get(), getDepositWithdrawalUseCaseProvider.get(), closeAllOrdersUseCaseProvider.get(), getLeveragesUseCaseProvider.get(), getOrderMapUseCaseProvider.get(), getAccountNameUseCaseProvider.get(), changeAccountLeverageUseCaseProvider.get(), getIsDemoAccountUseCaseProvider.get(), getIsAccountMt5UseCaseProvider.get(), accountOverviewAnalyticsInteractorProvider.get(), defaultDispatcherProvider.get(), tickProvider.get(), instrumentMapperProvider.get());
  }

  // Entry point for callers that hold javax.inject providers. It adapts each one and otherwise
  // behaves exactly like the other create overload.
  public static AccountOverviewViewModel_Factory create(
      javax.inject.Provider<ObserveAccountHeaderUseCase> observeAccountHeaderUseCaseProvider,
      javax.inject.Provider<ObserveAccountOverviewStatsUseCase> observeAccountOverviewStatsUseCaseProvider,
      javax.inject.Provider<ObserveAccountOverviewMarginsUseCase> observeAccountOverviewMarginsUseCaseProvider,
      javax.inject.Provider<ObserveAccountOverviewInstrumentsUseCase> observeOpenOrdersUseCaseProvider,
      javax.inject.Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider,
      javax.inject.Provider<ObserveHasPendingOrdersUseCase> observeHasPendingOrdersUseCaseProvider,
      javax.inject.Provider<GetAccountOverviewBasicData> getAccountOverviewBasicDataProvider,
      javax.inject.Provider<GetTraderroomActionUrlUseCase> getDepositWithdrawalUseCaseProvider,
      javax.inject.Provider<CloseAllOrdersUseCase> closeAllOrdersUseCaseProvider,
      javax.inject.Provider<GetLeveragesUseCase> getLeveragesUseCaseProvider,
      javax.inject.Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider,
      javax.inject.Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      javax.inject.Provider<ChangeAccountLeverageUseCase> changeAccountLeverageUseCaseProvider,
      javax.inject.Provider<GetIsDemoAccountUseCase> getIsDemoAccountUseCaseProvider,
      javax.inject.Provider<GetIsAccountMt5UseCase> getIsAccountMt5UseCaseProvider,
      javax.inject.Provider<AccountOverviewAnalyticsInteractor> accountOverviewAnalyticsInteractorProvider,
      javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider,
      javax.inject.Provider<TickProvider> tickProvider,
      javax.inject.Provider<InstrumentItemMapper> instrumentMapperProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to dagger.internal.Provider,
    // the type the constructor requires. The order of arguments here must mirror the constructor's
    // parameter order.
    return new AccountOverviewViewModel_Factory(Providers.asDaggerProvider(observeAccountHeaderUseCaseProvider), Providers.asDaggerProvider(observeAccountOverviewStatsUseCaseProvider), Providers.asDaggerProvider(observeAccountOverviewMarginsUseCaseProvider), Providers.asDaggerProvider(observeOpenOrdersUseCaseProvider), Providers.asDaggerProvider(observeTicksUpdateUseCaseProvider), Providers.asDaggerProvider(observeHasPendingOrdersUseCaseProvider), Providers.asDaggerProvider(getAccountOverviewBasicDataProvider), Providers.asDaggerProvider(getDepositWithdrawalUseCaseProvider), Providers.asDaggerProvider(closeAllOrdersUseCaseProvider), Providers.asDaggerProvider(getLeveragesUseCaseProvider), Providers.asDaggerProvider(getOrderMapUseCaseProvider), Providers.asDaggerProvider(getAccountNameUseCaseProvider), Providers.asDaggerProvider(changeAccountLeverageUseCaseProvider), Providers.asDaggerProvider(getIsDemoAccountUseCaseProvider), Providers.asDaggerProvider(getIsAccountMt5UseCaseProvider), Providers.asDaggerProvider(accountOverviewAnalyticsInteractorProvider), Providers.asDaggerProvider(defaultDispatcherProvider), Providers.asDaggerProvider(tickProvider), Providers.asDaggerProvider(instrumentMapperProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider instances. It passes them
  // straight to the constructor with no wrapping.
  public static AccountOverviewViewModel_Factory create(
      Provider<ObserveAccountHeaderUseCase> observeAccountHeaderUseCaseProvider,
      Provider<ObserveAccountOverviewStatsUseCase> observeAccountOverviewStatsUseCaseProvider,
      Provider<ObserveAccountOverviewMarginsUseCase> observeAccountOverviewMarginsUseCaseProvider,
      Provider<ObserveAccountOverviewInstrumentsUseCase> observeOpenOrdersUseCaseProvider,
      Provider<ObserveTicksUpdateUseCase> observeTicksUpdateUseCaseProvider,
      Provider<ObserveHasPendingOrdersUseCase> observeHasPendingOrdersUseCaseProvider,
      Provider<GetAccountOverviewBasicData> getAccountOverviewBasicDataProvider,
      Provider<GetTraderroomActionUrlUseCase> getDepositWithdrawalUseCaseProvider,
      Provider<CloseAllOrdersUseCase> closeAllOrdersUseCaseProvider,
      Provider<GetLeveragesUseCase> getLeveragesUseCaseProvider,
      Provider<GetOrderMapUseCase> getOrderMapUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<ChangeAccountLeverageUseCase> changeAccountLeverageUseCaseProvider,
      Provider<GetIsDemoAccountUseCase> getIsDemoAccountUseCaseProvider,
      Provider<GetIsAccountMt5UseCase> getIsAccountMt5UseCaseProvider,
      Provider<AccountOverviewAnalyticsInteractor> accountOverviewAnalyticsInteractorProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<TickProvider> tickProvider,
      Provider<InstrumentItemMapper> instrumentMapperProvider) {
    // A purely positional pass-through. All nineteen provider type arguments differ, so swapping
    // two arguments would fail to compile rather than silently mis-wire a dependency.
    return new AccountOverviewViewModel_Factory(observeAccountHeaderUseCaseProvider, observeAccountOverviewStatsUseCaseProvider, observeAccountOverviewMarginsUseCaseProvider, observeOpenOrdersUseCaseProvider, observeTicksUpdateUseCaseProvider, observeHasPendingOrdersUseCaseProvider, getAccountOverviewBasicDataProvider, getDepositWithdrawalUseCaseProvider, closeAllOrdersUseCaseProvider, getLeveragesUseCaseProvider, getOrderMapUseCaseProvider, getAccountNameUseCaseProvider, changeAccountLeverageUseCaseProvider, getIsDemoAccountUseCaseProvider, getIsAccountMt5UseCaseProvider, accountOverviewAnalyticsInteractorProvider, defaultDispatcherProvider, tickProvider, instrumentMapperProvider);
  }

  // Lets a caller build the view model from ready instances and bypass providers entirely, for
  // example when the dependencies are constructed by hand. get() routes through this method, so
  // construction logic lives in one place.
  public static AccountOverviewViewModel newInstance(
      ObserveAccountHeaderUseCase observeAccountHeaderUseCase,
      ObserveAccountOverviewStatsUseCase observeAccountOverviewStatsUseCase,
      ObserveAccountOverviewMarginsUseCase observeAccountOverviewMarginsUseCase,
      ObserveAccountOverviewInstrumentsUseCase observeOpenOrdersUseCase,
      ObserveTicksUpdateUseCase observeTicksUpdateUseCase,
      ObserveHasPendingOrdersUseCase observeHasPendingOrdersUseCase,
      GetAccountOverviewBasicData getAccountOverviewBasicData,
      GetTraderroomActionUrlUseCase getDepositWithdrawalUseCase,
      CloseAllOrdersUseCase closeAllOrdersUseCase, GetLeveragesUseCase getLeveragesUseCase,
      GetOrderMapUseCase getOrderMapUseCase, GetAccountNameUseCase getAccountNameUseCase,
      ChangeAccountLeverageUseCase changeAccountLeverageUseCase,
      GetIsDemoAccountUseCase getIsDemoAccountUseCase, GetIsAccountMt5UseCase getIsAccountMt5UseCase,
      AccountOverviewAnalyticsInteractor accountOverviewAnalyticsInteractor,
      CoroutineDispatcher defaultDispatcher, TickProvider tickProvider,
      InstrumentItemMapper instrumentMapper) {
    // The only place that calls the AccountOverviewViewModel constructor. Arguments are forwarded
    // unchanged and in the same order, so any change to that constructor's signature must be
    // mirrored here and in every parameter list above.
    return new AccountOverviewViewModel(observeAccountHeaderUseCase, observeAccountOverviewStatsUseCase, observeAccountOverviewMarginsUseCase, observeOpenOrdersUseCase, observeTicksUpdateUseCase, observeHasPendingOrdersUseCase, getAccountOverviewBasicData, getDepositWithdrawalUseCase, closeAllOrdersUseCase, getLeveragesUseCase, getOrderMapUseCase, getAccountNameUseCase, changeAccountLeverageUseCase, getIsDemoAccountUseCase, getIsAccountMt5UseCase, accountOverviewAnalyticsInteractor, defaultDispatcher, tickProvider, instrumentMapper);
  }
}
