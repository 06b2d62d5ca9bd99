/*
 * Makes a ThemeManager available by handing a Context from its provider to
 * AndroidModule.provideThemeManager. The static method holds the module call and the null check,
 * so it can be used without a factory instance.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.core.domain.theme.ThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideThemeManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    // Each call fetches the Context and calls the module again, so this class returns no cached
    // result, unless the module itself reuses one.
    return provideThemeManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideThemeManagerFactory create(AndroidModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_ProvideThemeManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideThemeManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideThemeManagerFactory(module, contextProvider);
  }

  public static ThemeManager provideThemeManager(AndroidModule instance, Context context) {
    // Fails fast on a null ThemeManager.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeManager(context));
  }
}
