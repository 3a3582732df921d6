/*
 * Registers the running Application in a static so code without a Context can reach it and its
 * default SharedPreferences.
 */
package com.jalnotec.app.utility;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application: a static handle on itself and its shared preferences.
 */
public class CricketExpert extends Application {
    private static CricketExpert instance;

    public static CricketExpert getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null.
        instance = this;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
