package com.example.asp_win_7.allvideodownloader.Fragment;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of TabsFragment from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class TabsFragment_MembersInjector implements MembersInjector<TabsFragment> {
  private final Provider<PreferenceManagers> mPreferencesProvider;

  public TabsFragment_MembersInjector(
      Provider<PreferenceManagers> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  @Override
  public void injectMembers(TabsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
  }

  public static MembersInjector<TabsFragment> create(
      Provider<PreferenceManagers> mPreferencesProvider) {
    return new TabsFragment_MembersInjector(mPreferencesProvider);
  }
}
