package com.example.asp_win_7.allvideodownloader.utils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new ProxyUtils and fills its fields on every get call; the
 * component caches it.
 */
public final class ProxyUtils_Factory implements Factory<ProxyUtils> {
  private final MembersInjector<ProxyUtils> proxyUtilsMembersInjector;

  public ProxyUtils_Factory(MembersInjector<ProxyUtils> proxyUtilsMembersInjector) {
    this.proxyUtilsMembersInjector = proxyUtilsMembersInjector;
  }

  @Override
  public ProxyUtils get() {
    return MembersInjectors.injectMembers(proxyUtilsMembersInjector, new ProxyUtils());
  }

  public static Factory<ProxyUtils> create(MembersInjector<ProxyUtils> proxyUtilsMembersInjector) {
    return new ProxyUtils_Factory(proxyUtilsMembersInjector);
  }
}
