package com.example.asp_win_7.allvideodownloader.view;

import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of LightningWebClient from the providers; with the cached providers in
 * DaggerAppComponent every target shares the same instances.
 */
public final class LightningWebClient_MembersInjector implements MembersInjector<LightningWebClient> {
  private final Provider<ProxyUtils> mProxyUtilsProvider;

  public LightningWebClient_MembersInjector(
      Provider<ProxyUtils> mProxyUtilsProvider) {
    this.mProxyUtilsProvider = mProxyUtilsProvider;
  }

  @Override
  public void injectMembers(LightningWebClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxyUtils = mProxyUtilsProvider.get();
  }

  public static MembersInjector<LightningWebClient> create(
      Provider<ProxyUtils> mProxyUtilsProvider) {
    return new LightningWebClient_MembersInjector(mProxyUtilsProvider);
  }
}
