/*
 * Adapts TechnicalAnalysisDetailsViewModel_Factory to the
 * TechnicalAnalysisDetailsViewModel.Factory interface, and each create(articleId) call is
 * forwarded to the delegate's get. The static methods wrap one new adapter in InstanceFactory, so
 * the returned provider hands back that same adapter every time.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TechnicalAnalysisDetailsViewModel_Factory_Impl implements TechnicalAnalysisDetailsViewModel.Factory {
  private final TechnicalAnalysisDetailsViewModel_Factory delegateFactory;

  TechnicalAnalysisDetailsViewModel_Factory_Impl(
      TechnicalAnalysisDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TechnicalAnalysisDetailsViewModel create(Integer articleId) {
    return delegateFactory.get(articleId);
  }

  public static Provider<TechnicalAnalysisDetailsViewModel.Factory> create(
      TechnicalAnalysisDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TechnicalAnalysisDetailsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create above, but the result is typed as the Dagger provider interface.
   */
  public static dagger.internal.Provider<TechnicalAnalysisDetailsViewModel.Factory> createFactoryProvider(
      TechnicalAnalysisDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TechnicalAnalysisDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
