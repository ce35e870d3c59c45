/*
 * Application subclass that builds the Dagger AppComponent once in onCreate and exposes both
 * itself and that component through getters.
 */
package com.melvarex.base;

import android.app.Application;

import com.melvarex.base.component.AppComponent;
import com.melvarex.base.component.DaggerAppComponent;
import com.melvarex.base.module.AppModule;

/**
 * Application base: builds the app-wide Dagger graph that activities, fragments and services
 * inject from.
 */
public class AbsApp extends Application {

    /**
     * Set in onCreate, so getInstance() returns null before the application is created.
     */
    private static AbsApp sInstance;

    private AppComponent mAppComponent;

    public static AbsApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built, so anything built with it can already reach
        // getInstance().
        sInstance = this;
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Null until onCreate has run.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
