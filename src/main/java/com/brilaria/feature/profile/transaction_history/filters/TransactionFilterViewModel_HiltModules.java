/*
 * Declares two Dagger modules that share one lazy class key, TransactionFilterViewModel.
 * BindsModule contributes the view model into a map of ViewModel. KeyModule contributes the
 * constant true into a Boolean map under the same key, so both maps list this view model.
 */
package com.brilaria.feature.profile.transaction_history.filters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionFilterViewModel_HiltModules {
  private TransactionFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionFilterViewModel.class)
    public abstract ViewModel binds(TransactionFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionFilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
