/*
 * Fills both injected fields of a StartPage from the providers given at construction. Each
 * injectMembers call asks each provider once: application first, then preferences.
 */
package com.example.asp_win_7.allvideodownloader.constant;

import android.app.Application;
import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StartPage from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class StartPage_MembersInjector implements MembersInjector<StartPage> {
  private final Provider<Application> mAppProvider;

  private final Provider<PreferenceManagers> mPreferencesProvider;

  public StartPage_MembersInjector(
      Provider<Application> mAppProvider,
      Provider<PreferenceManagers> mPreferencesProvider) {
    this.mAppProvider = mAppProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  @Override
  public void injectMembers(StartPage instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApp = mAppProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Wraps the constructor. The providers are kept unresolved until injectMembers runs, and are
   * taken in the same order as the fields are assigned.
   */
  public static MembersInjector<StartPage> create(
      Provider<Application> mAppProvider,
      Provider<PreferenceManagers> mPreferencesProvider) {
    return new StartPage_MembersInjector(mAppProvider, mPreferencesProvider);
  }
}
