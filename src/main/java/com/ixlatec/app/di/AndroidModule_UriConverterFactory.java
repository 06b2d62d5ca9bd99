/*
 * Supplies a UriConverter straight from AndroidModule.uriConverter. That method takes no
 * dependencies, so only the module is stored and create() needs no provider overloads.
 */
package com.ixlatec.app.di;

import com.brilaria.core.util.uri.UriConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_UriConverterFactory implements Factory<UriConverter> {
  private final AndroidModule module;

  public AndroidModule_UriConverterFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public UriConverter get() {
    return uriConverter(module);
  }

  public static AndroidModule_UriConverterFactory create(AndroidModule module) {
    return new AndroidModule_UriConverterFactory(module);
  }

  public static UriConverter uriConverter(AndroidModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.uriConverter());
  }
}
