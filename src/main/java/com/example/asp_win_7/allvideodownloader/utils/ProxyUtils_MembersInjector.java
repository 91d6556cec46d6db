/*
 * Fills the two injected fields of a ProxyUtils, the preferences and the I2P helper, by calling
 * get once on each provider. ProxyUtils_Factory passes every newly constructed ProxyUtils to this
 * injector before returning it, so the factory never hands out a ProxyUtils with unset fields.
 */
package com.example.asp_win_7.allvideodownloader.utils;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import dagger.MembersInjector;
import javax.inject.Provider;
import net.i2p.android.ui.I2PAndroidHelper;

/**
 * Sets the injected fields of ProxyUtils from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class ProxyUtils_MembersInjector implements MembersInjector<ProxyUtils> {
  private final Provider<PreferenceManagers> mPreferencesProvider;

  private final Provider<I2PAndroidHelper> mI2PHelperProvider;

  public ProxyUtils_MembersInjector(
      Provider<PreferenceManagers> mPreferencesProvider,
      Provider<I2PAndroidHelper> mI2PHelperProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mI2PHelperProvider = mI2PHelperProvider;
  }

  @Override
  public void injectMembers(ProxyUtils instance) {
    // A null target fails here, before either provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again instead of keeping a value in the injector, so any
    // sharing between targets comes from the providers passed in.
    instance.mPreferences = mPreferencesProvider.get();
    instance.mI2PHelper = mI2PHelperProvider.get();
  }

  public static MembersInjector<ProxyUtils> create(
      Provider<PreferenceManagers> mPreferencesProvider,
      Provider<I2PAndroidHelper> mI2PHelperProvider) {
    return new ProxyUtils_MembersInjector(mPreferencesProvider, mI2PHelperProvider);
  }
}
