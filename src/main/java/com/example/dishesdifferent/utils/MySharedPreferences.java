/*
 * A single shared instance stores the token under the key "token" in a private preferences file.
 * The Context is passed on every call, and nothing is cached.
 */
package com.example.dishesdifferent.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the login token. An empty string means no one is logged in.
 */
public class MySharedPreferences {
    private static final MySharedPreferences INSTANCE = new MySharedPreferences();
    private static final String TOKEN = "token";

    public static MySharedPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("dishesdifferent", Context.MODE_PRIVATE);
    }

    public String getToken(Context context) {
        // A missing key returns "", the logged-out value.
        return preferences(context).getString(TOKEN, "");
    }

    public void saveToken(Context context, String token) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getToken right after sees the new token.
        preferences(context).edit().putString(TOKEN, token).apply();
    }

    public void cleanToken(Context context) {
        // After removal, getToken returns "" again.
        preferences(context).edit().remove(TOKEN).apply();
    }
}
