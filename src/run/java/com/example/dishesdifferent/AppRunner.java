/*
 * Runs the app under Robolectric against the stub server and prints each screen's visible text.
 * run opens the beans home. If the home sends the user to login, the login screen is built from
 * that same intent, filled in and submitted, and the home is reopened from the intent login
 * starts. print then walks the front screen's view tree.
 */
package com.example.dishesdifferent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dishesdifferent.ui.activity.LoginActivity;
import com.example.dishesdifferent.ui.freshbeans.MyBeanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, against the stub API server: the launcher activity, then the
 * login screen it may send the user to, filled in. Prints each screen. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner extends AppTestSupport {

    @Test
    public void run() {
        Activity screen = Robolectric.setupActivity(MyBeanActivity.class);
        settle();
        // getNextStartedActivity removes the intent it returns, so it is read once and kept in
        // next.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (started(next, LoginActivity.class)) {
            screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            print(screen.getWindow().getDecorView(), "== LoginActivity");
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
            ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
            screen.findViewById(R.id.btn_login).performClick();
            settle();
            screen = Robolectric.buildActivity(MyBeanActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            // The reopened home sends its own requests, which must finish before its views are
            // printed.
            settle();
        }
        print(screen.getWindow().getDecorView(), "== " + screen.getClass().getSimpleName());
    }

    private static void print(View view, String line) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            // A TextView with empty text prints its hint in parentheses instead; a null hint
            // prints as "(null)".
            System.out.println(line + (text.length() > 0 ? text : "(" + ((TextView) view).getHint() + ")"));
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            // Only the top call's header starts with ==, and nested groups are passed two spaces.
            // Every text below therefore prints with the same two-space indent, whatever its
            // depth.
            if (line.startsWith("==")) {
                System.out.println(line);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), "  ");
            }
        }
    }
}
