/*
 * A single shared instance sets the title, and optionally the background, of an activity's support
 * action bar. It does nothing when the activity has no action bar.
 */
package com.example.dishesdifferent.utils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ToolbarUtlis {
    private static final ToolbarUtlis INSTANCE = new ToolbarUtlis();

    public static ToolbarUtlis getInstance() {
        return INSTANCE;
    }

    public void initToolbar(AppCompatActivity activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar() returns null when the theme has no action bar and no toolbar was
        // set as one.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void initToolbar(AppCompatActivity activity, String title, int background) {
        initToolbar(activity, title);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // background is a drawable resource id, resolved against the activity's theme.
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(activity, background));
        }
    }
}
