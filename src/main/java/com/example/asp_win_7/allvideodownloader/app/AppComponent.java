/*
 * Declares a Dagger component, scoped @Singleton, that takes its bindings from AppModule and has
 * one inject method for each supported type. A caller passes an object it has already constructed,
 * and the component assigns that object's injectable fields.
 */
package com.example.asp_win_7.allvideodownloader.app;

import com.example.asp_win_7.allvideodownloader.Fragment.TabsFragment;
import com.example.asp_win_7.allvideodownloader.MyApp;
import com.example.asp_win_7.allvideodownloader.activity.TabsManager;
import com.example.asp_win_7.allvideodownloader.activity.ThemableBrowserActivity;
import com.example.asp_win_7.allvideodownloader.browser.BrowserPresenter;
import com.example.asp_win_7.allvideodownloader.constant.StartPage;
import com.example.asp_win_7.allvideodownloader.dialog.LightningDialogBuilder;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import com.example.asp_win_7.allvideodownloader.view.LightningView;
import com.example.asp_win_7.allvideodownloader.view.LightningWebClient;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    void inject(LightningDialogBuilder lightningDialogBuilder);

    void inject(TabsFragment tabsFragment);

    void inject(LightningView lightningView);

    void inject(ThemableBrowserActivity baseActivity);

    void inject(MyApp app);

    void inject(ProxyUtils proxyUtils);

    void inject(LightningWebClient webClient);

    void inject(StartPage startPage);

    void inject(BrowserPresenter browserPresenter);

    void inject(TabsManager tabsManager);
}
