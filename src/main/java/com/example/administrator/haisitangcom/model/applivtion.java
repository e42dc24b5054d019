/*
 * Application subclass whose onCreate only calls the platform default, adding no startup work.
 */
package com.example.administrator.haisitangcom.model;

import android.app.Application;

public class applivtion extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
