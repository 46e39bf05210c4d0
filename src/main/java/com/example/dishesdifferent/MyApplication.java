/*
 * Keeps one shared Gson and the running Application in static fields, both set when the process
 * starts.
 */
package com.example.dishesdifferent;

import android.app.Application;

import com.google.gson.Gson;

public class MyApplication extends Application {
    public static Gson gson = new Gson();
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
