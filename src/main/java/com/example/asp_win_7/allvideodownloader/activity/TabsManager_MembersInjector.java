/*
 * Fills both injected fields of a TabsManager from the providers given at construction. Each
 * injectMembers call asks each provider once: preferences first, then the application.
 */
package com.example.asp_win_7.allvideodownloader.activity;

import android.app.Application;
import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of TabsManager from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class TabsManager_MembersInjector implements MembersInjector<TabsManager> {
  private final Provider<PreferenceManagers> mPreferencesProvider;

  private final Provider<Application> mAppProvider;

  public TabsManager_MembersInjector(
      Provider<PreferenceManagers> mPreferencesProvider,
      Provider<Application> mAppProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mAppProvider = mAppProvider;
  }

  @Override
  public void injectMembers(TabsManager instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
    instance.mApp = mAppProvider.get();
  }

  /**
   * Wraps the constructor. The providers are kept unresolved until injectMembers runs, and are
   * taken in the same order as the fields are assigned.
   */
  public static MembersInjector<TabsManager> create(
      Provider<PreferenceManagers> mPreferencesProvider,
      Provider<Application> mAppProvider) {
    return new TabsManager_MembersInjector(mPreferencesProvider, mAppProvider);
  }
}
