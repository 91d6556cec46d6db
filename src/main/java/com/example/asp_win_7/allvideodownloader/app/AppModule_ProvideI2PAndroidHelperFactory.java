/*
 * Adapts AppModule.provideI2PAndroidHelper to Dagger's Factory interface and calls the module
 * method again on every get. Any caching is left to whatever wraps this factory.
 */
package com.example.asp_win_7.allvideodownloader.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.i2p.android.ui.I2PAndroidHelper;

public final class AppModule_ProvideI2PAndroidHelperFactory implements Factory<I2PAndroidHelper> {
  private final AppModule module;

  public AppModule_ProvideI2PAndroidHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public I2PAndroidHelper get() {
    // A null from the module becomes a NullPointerException with this message, rather than null
    // reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideI2PAndroidHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<I2PAndroidHelper> create(AppModule module) {
    return new AppModule_ProvideI2PAndroidHelperFactory(module);
  }
}
