/*
 * Registers ReInvestViewModel with Hilt's view model maps: BindsModule puts the view model into a
 * ViewModel map under its lazy class key, and KeyModule puts true into a boolean map under the
 * same key.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReInvestViewModel_HiltModules {
  private ReInvestViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReInvestViewModel.class)
    public abstract ViewModel binds(ReInvestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReInvestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
