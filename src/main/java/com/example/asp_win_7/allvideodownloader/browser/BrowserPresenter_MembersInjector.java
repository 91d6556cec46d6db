/*
 * Assigns BrowserPresenter.mPreferences from a PreferenceManagers provider, either through
 * injectMembers or through the static helper. Both forms take the value from the provider at the
 * moment of injection.
 */
package com.example.asp_win_7.allvideodownloader.browser;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserPresenter_MembersInjector implements MembersInjector<BrowserPresenter> {
  private final Provider<PreferenceManagers> mPreferencesProvider;

  public BrowserPresenter_MembersInjector(Provider<PreferenceManagers> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  @Override
  public void injectMembers(BrowserPresenter instance) {
    // A null target throws before the provider is touched, so get is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
  }

  public static MembersInjector<BrowserPresenter> create(
      Provider<PreferenceManagers> mPreferencesProvider) {
    return new BrowserPresenter_MembersInjector(mPreferencesProvider);
  }

  /**
   * Unlike injectMembers, this static form has no explicit null check, so a null instance fails
   * with an ordinary NullPointerException on the assignment.
   */
  public static void injectMPreferences(
      BrowserPresenter instance, Provider<PreferenceManagers> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }
}
