/*
 * Implements AppComponent by wiring providers and members injectors once, in the constructor, from
 * the single AppModule given to the Builder. The initialize step builds the graph bottom-up: first
 * the module factories, then providers wrapped in DoubleCheck that cache one instance per
 * component, then a members injector per type that pulls from those providers. Each inject method
 * then hands its argument to the stored injector, so a call only reads providers and assigns
 * fields. LightningDialogBuilder and MyApp get a no-op injector, which leaves them unchanged.
 */
package com.example.asp_win_7.allvideodownloader.app;

import android.app.Application;
import android.content.Context;

import com.example.asp_win_7.allvideodownloader.Fragment.TabsFragment;
import com.example.asp_win_7.allvideodownloader.Fragment.TabsFragment_MembersInjector;
import com.example.asp_win_7.allvideodownloader.MyApp;
import com.example.asp_win_7.allvideodownloader.activity.TabsManager;
import com.example.asp_win_7.allvideodownloader.activity.TabsManager_MembersInjector;
import com.example.asp_win_7.allvideodownloader.activity.ThemableBrowserActivity;
import com.example.asp_win_7.allvideodownloader.activity.ThemableBrowserActivity_MembersInjector;
import com.example.asp_win_7.allvideodownloader.browser.BrowserPresenter;
import com.example.asp_win_7.allvideodownloader.browser.BrowserPresenter_MembersInjector;
import com.example.asp_win_7.allvideodownloader.constant.StartPage;
import com.example.asp_win_7.allvideodownloader.constant.StartPage_MembersInjector;
import com.example.asp_win_7.allvideodownloader.dialog.LightningDialogBuilder;
import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers_Factory;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils_Factory;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils_MembersInjector;
import com.example.asp_win_7.allvideodownloader.view.LightningView;
import com.example.asp_win_7.allvideodownloader.view.LightningView_MembersInjector;
import com.example.asp_win_7.allvideodownloader.view.LightningWebClient;
import com.example.asp_win_7.allvideodownloader.view.LightningWebClient_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.i2p.android.ui.I2PAndroidHelper;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so nothing is cached at this level and every get goes back to the
   * module factory.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the PreferenceManagers and every later get,
   * from any injector here, returns that same instance.
   */
  private Provider<PreferenceManagers> preferenceManagersProvider;

  private MembersInjector<TabsFragment> tabsFragmentMembersInjector;

  private MembersInjector<LightningView> lightningViewMembersInjector;

  private MembersInjector<ThemableBrowserActivity> themableBrowserActivityMembersInjector;

  private Provider<I2PAndroidHelper> provideI2PAndroidHelperProvider;

  private MembersInjector<ProxyUtils> proxyUtilsMembersInjector;

  /**
   * A scoped provider whose factory is handed proxyUtilsMembersInjector, so it relies on the
   * preference and I2P helper providers being wired first.
   */
  private Provider<ProxyUtils> proxyUtilsProvider;

  private MembersInjector<LightningWebClient> lightningWebClientMembersInjector;

  private Provider<Application> provideApplicationProvider;

  private MembersInjector<StartPage> startPageMembersInjector;

  private MembersInjector<BrowserPresenter> browserPresenterMembersInjector;

  private MembersInjector<TabsManager> tabsManagerMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here because each later provider or injector captures the fields assigned
    // above it. Moving a line ahead of its dependencies would capture a null provider.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    this.preferenceManagersProvider =
        DoubleCheck.provider(PreferenceManagers_Factory.create(provideContextProvider));

    this.tabsFragmentMembersInjector =
        TabsFragment_MembersInjector.create(preferenceManagersProvider);

    // DoubleCheck caches the first value from the module factory, so this component keeps a single
    // I2PAndroidHelper.
    this.provideI2PAndroidHelperProvider =
        DoubleCheck.provider(AppModule_ProvideI2PAndroidHelperFactory.create(builder.appModule));

    this.proxyUtilsMembersInjector =
        ProxyUtils_MembersInjector.create(preferenceManagersProvider, provideI2PAndroidHelperProvider);

    // Reads proxyUtilsMembersInjector, so it must follow the line above. The DoubleCheck wrapper
    // makes LightningView and LightningWebClient share one ProxyUtils.
    this.proxyUtilsProvider =
        DoubleCheck.provider(ProxyUtils_Factory.create(proxyUtilsMembersInjector));

    this.lightningViewMembersInjector =
        LightningView_MembersInjector.create(preferenceManagersProvider, proxyUtilsProvider);

    this.themableBrowserActivityMembersInjector =
        ThemableBrowserActivity_MembersInjector.create(preferenceManagersProvider);

    this.lightningWebClientMembersInjector =
        LightningWebClient_MembersInjector.create(proxyUtilsProvider);

    // Unscoped like the context provider, and passed below to both the StartPage and TabsManager
    // injectors.
    this.provideApplicationProvider =
        AppModule_ProvideApplicationFactory.create(builder.appModule);

    this.startPageMembersInjector =
        StartPage_MembersInjector.create(provideApplicationProvider, preferenceManagersProvider);

    this.browserPresenterMembersInjector = BrowserPresenter_MembersInjector.create(preferenceManagersProvider);

      this.tabsManagerMembersInjector = TabsManager_MembersInjector.create(preferenceManagersProvider,provideApplicationProvider);
  }

  @Override
  public void inject(LightningDialogBuilder lightningDialogBuilder) {
    // No injector is wired for this type, so injecting through the no-op injector leaves the
    // builder as it was.
    MembersInjectors.<LightningDialogBuilder>noOp().injectMembers(lightningDialogBuilder);
  }

  @Override
  public void inject(TabsFragment tabsFragment) {
    tabsFragmentMembersInjector.injectMembers(tabsFragment);
  }

  @Override
  public void inject(LightningView lightningView) {
    lightningViewMembersInjector.injectMembers(lightningView);
  }

  @Override
  public void inject(ThemableBrowserActivity baseActivity) {
    themableBrowserActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(MyApp myApp) {
    MembersInjectors.<MyApp>noOp().injectMembers(myApp);
  }

  @Override
  public void inject(ProxyUtils proxyUtils) {
    proxyUtilsMembersInjector.injectMembers(proxyUtils);
  }

  @Override
  public void inject(LightningWebClient webClient) {
    lightningWebClientMembersInjector.injectMembers(webClient);
  }

  @Override
  public void inject(StartPage startPage) {
    startPageMembersInjector.injectMembers(startPage);
  }

  @Override
  public void inject(BrowserPresenter browserPresenter) {
    browserPresenterMembersInjector.injectMembers(browserPresenter);
  }

  @Override
  public void inject(TabsManager tabsManager) {
    tabsManagerMembersInjector.injectMembers(tabsManager);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails fast with IllegalStateException when appModule was never set, because initialize
      // reads builder.appModule for three module factories.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module at set time with a NullPointerException, and returns this so calls
      // can be chained before build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
