/*
 * Dagger module that hands out the MyApp it was built with, both as an Application and as its
 * application context, plus an I2P helper built on that context.
 */
package com.example.asp_win_7.allvideodownloader.app;

import android.app.Application;
import android.content.Context;

import com.example.asp_win_7.allvideodownloader.MyApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.i2p.android.ui.I2PAndroidHelper;

/**
 * Supplies the application, its context and the I2P helper to DaggerAppComponent.
 */
@Module
public class AppModule {
    private final MyApp app;

    public AppModule(MyApp app) {
        this.app = app;
    }

    @Provides
    public Application provideApplication() {
        return app;
    }

    @Provides
    public Context provideContext() {
        return app.getApplicationContext();
    }

    @Provides
    @Singleton
    public I2PAndroidHelper provideI2PAndroidHelper() {
        return new I2PAndroidHelper(app.getApplicationContext());
    }
}
