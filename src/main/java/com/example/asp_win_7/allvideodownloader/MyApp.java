package com.example.asp_win_7.allvideodownloader;

import com.example.asp_win_7.allvideodownloader.app.AppComponent;
import com.example.asp_win_7.allvideodownloader.app.AppModule;
import com.example.asp_win_7.allvideodownloader.app.DaggerAppComponent;
import com.example.asp_win_7.allvideodownloader.network.MyApplication;

/**
 * The manifest's application. It is also MyApplication, so the instance and temp folder are set,
 * and it builds the one Dagger component that getAppComponent hands out.
 */
public class MyApp extends MyApplication {
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
