/*
 * Registers TransactionHistoryViewModel in two class-keyed maps under the same lazy class key, so
 * the entries line up: KeyModule adds a true marker, and BindsModule adds the view model typed as
 * ViewModel.
 */
package com.brilaria.feature.profile.transaction_history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules to bind TransactionHistoryViewModel.
 */
public final class TransactionHistoryViewModel_HiltModules {

  private TransactionHistoryViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {}

    /**
     * The boolean is always true and carries no data; what counts is that an entry exists under
     * the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }
}
