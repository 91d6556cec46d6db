/*
 * Injects the single preferences field of a ThemableBrowserActivity, asking its provider for a
 * value on every injectMembers call.
 */
package com.example.asp_win_7.allvideodownloader.activity;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ThemableBrowserActivity from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class ThemableBrowserActivity_MembersInjector implements MembersInjector<ThemableBrowserActivity> {
  private final Provider<PreferenceManagers> mPreferencesProvider;

  public ThemableBrowserActivity_MembersInjector(
      Provider<PreferenceManagers> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  @Override
  public void injectMembers(ThemableBrowserActivity instance) {
    // A null target throws before the provider is asked, so no value is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Static factory with the same result as the constructor; the provider is stored, not resolved,
   * until injection.
   */
  public static MembersInjector<ThemableBrowserActivity> create(
      Provider<PreferenceManagers> mPreferencesProvider) {
    return new ThemableBrowserActivity_MembersInjector(mPreferencesProvider);
  }
}
