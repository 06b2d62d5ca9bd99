/*
 * Registers TechnicalAnalysisDetailsViewModel in two Dagger map multibindings, both keyed by the
 * class through @LazyClassKey. KeyModule contributes a true entry that marks the class as present.
 * BindsModule maps the same key to the injected TechnicalAnalysisDetailsViewModel.Factory, typed
 * as Object.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TechnicalAnalysisDetailsViewModel_HiltModules {
  private TechnicalAnalysisDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TechnicalAnalysisDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TechnicalAnalysisDetailsViewModel.class)
    public abstract Object bind(TechnicalAnalysisDetailsViewModel.Factory factory);
  }
}
