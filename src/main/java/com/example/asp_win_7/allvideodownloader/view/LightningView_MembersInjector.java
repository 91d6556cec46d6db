/*
 * Gives a LightningView its preferences and its ProxyUtils by calling get once on each provider.
 * PartsTest checks by identity that these are the same objects that LightningWebClient,
 * TabsManager and BrowserPresenter receive from the app component.
 */
package com.example.asp_win_7.allvideodownloader.view;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of LightningView from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class LightningView_MembersInjector implements MembersInjector<LightningView> {
  private final Provider<PreferenceManagers> mPreferencesProvider;

  private final Provider<ProxyUtils> mProxyUtilsProvider;

  public LightningView_MembersInjector(
      Provider<PreferenceManagers> mPreferencesProvider,
      Provider<ProxyUtils> mProxyUtilsProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mProxyUtilsProvider = mProxyUtilsProvider;
  }

  @Override
  public void injectMembers(LightningView instance) {
    if (instance == null) {
      // Null is rejected before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
    instance.mProxyUtils = mProxyUtilsProvider.get();
  }

  /**
   * Static counterpart of the constructor: it only stores the two providers, so no dependency is
   * created until injectMembers runs.
   */
  public static MembersInjector<LightningView> create(
      Provider<PreferenceManagers> mPreferencesProvider,
      Provider<ProxyUtils> mProxyUtilsProvider) {
    return new LightningView_MembersInjector(mPreferencesProvider, mProxyUtilsProvider);
  }
}
