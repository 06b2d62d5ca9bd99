/*
 * Constructs TechnicalAnalysisDetailsViewModel, which needs an article id known only at runtime in
 * addition to two injected dependencies. Unlike a plain Factory, get takes that id as an argument.
 * The TechnicalAnalysisComponent and the Function0<String> locale supplier come from providers,
 * while the id comes from the caller.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis;

import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class TechnicalAnalysisDetailsViewModel_Factory {
  private final Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider;

  /**
   * The provider yields the function itself rather than a String, and calling it is left to the
   * view model.
   */
  private final Provider<Function0<String>> localeProvider;

  public TechnicalAnalysisDetailsViewModel_Factory(
      Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider,
      Provider<Function0<String>> localeProvider) {
    this.technicalAnalysisComponentProvider = technicalAnalysisComponentProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Both providers are resolved on every call, and the caller's articleId is passed through
   * unchanged; because it is a boxed Integer, a null reaches the constructor as is.
   */
  public TechnicalAnalysisDetailsViewModel get(Integer articleId) {
    return newInstance(technicalAnalysisComponentProvider.get(), localeProvider.get(), articleId);
  }

  public static TechnicalAnalysisDetailsViewModel_Factory create(
      javax.inject.Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider,
      javax.inject.Provider<Function0<String>> localeProvider) {
    return new TechnicalAnalysisDetailsViewModel_Factory(Providers.asDaggerProvider(technicalAnalysisComponentProvider), Providers.asDaggerProvider(localeProvider));
  }

  public static TechnicalAnalysisDetailsViewModel_Factory create(
      Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider,
      Provider<Function0<String>> localeProvider) {
    return new TechnicalAnalysisDetailsViewModel_Factory(technicalAnalysisComponentProvider, localeProvider);
  }

  public static TechnicalAnalysisDetailsViewModel newInstance(
      TechnicalAnalysisComponent technicalAnalysisComponent, Function0<String> locale,
      Integer articleId) {
    return new TechnicalAnalysisDetailsViewModel(technicalAnalysisComponent, locale, articleId);
  }
}
