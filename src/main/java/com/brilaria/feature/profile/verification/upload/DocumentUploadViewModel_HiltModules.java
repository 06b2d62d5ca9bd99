/*
 * Adds DocumentUploadViewModel to two class-keyed maps: BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule maps the same key to true. LazyClassKey refers to the
 * class by name instead of loading it.
 */
package com.brilaria.feature.profile.verification.upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentUploadViewModel_HiltModules {
  private DocumentUploadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentUploadViewModel.class)
    public abstract ViewModel binds(DocumentUploadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentUploadViewModel.class)
    public static boolean provide() {
      // The value is constant; only the entry's presence under the key matters.
      return true;
    }
  }
}
