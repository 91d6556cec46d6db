/*
 * Dagger factory that builds a PreferenceManagers from an injected Context provider.
 */
package com.example.asp_win_7.allvideodownloader.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceManagers_Factory implements Factory<PreferenceManagers> {
  private final Provider<Context> contextProvider;

  public PreferenceManagers_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManagers get() {
    // Each call builds a new instance with the provider's current Context; nothing is cached.
    return new PreferenceManagers(contextProvider.get());
  }

  public static Factory<PreferenceManagers> create(Provider<Context> contextProvider) {
    return new PreferenceManagers_Factory(contextProvider);
  }
}
