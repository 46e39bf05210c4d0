/*
 * A single shared instance finds the NavController that hosts the given fragment and runs a
 * navigation action. The bundle becomes the destination's arguments.
 */
package com.example.dishesdifferent.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public class NavigationUtils {
    private static final NavigationUtils INSTANCE = new NavigationUtils();

    public static NavigationUtils getInstance() {
        return INSTANCE;
    }

    public void navigate(Fragment fragment, int action, Bundle bundle) {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment.
        NavHostFragment.findNavController(fragment).navigate(action, bundle);
    }
}
