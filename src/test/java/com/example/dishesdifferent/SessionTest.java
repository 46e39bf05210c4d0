/*
 * Checks the login flow from the screen. A good login stores a token, finishes and starts the
 * beans home, and the password never reaches okhttp's log. A stale token sends the beans home to a
 * fresh login task with the token cleared. A refused login stays put.
 */
package com.example.dishesdifferent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.dishesdifferent.ui.activity.LoginActivity;
import com.example.dishesdifferent.ui.freshbeans.MyBeanActivity;
import com.example.dishesdifferent.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestSupport {

    /**
     * Returns right after pressing login, without waiting for the answer, so each test chooses
     * what to wait for.
     */
    private LoginActivity fillLogin(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheTokenAndReturnsToTheBeansHome() {
        Logger okhttp = Logger.getLogger("okhttp3.OkHttpClient");
        StringBuilder logged = new StringBuilder();
        // StringBuilder.append never returns null, so the filter records every message and answers
        // false, which keeps each record out of the real log.
        okhttp.setFilter(record -> logged.append(record.getMessage()) == null);
        LoginActivity login = fillLogin("13900000000", "secret");
        waitUntil(login::isFinishing);
        assertTrue(started(shadowOf(login).getNextStartedActivity(), MyBeanActivity.class));
        // getToken gives an empty string when nothing is stored, as the stale-token test below
        // also shows.
        assertFalse(MySharedPreferences.getInstance().getToken(login).isEmpty());
        // The release build logs no request bodies.
        assertFalse(logged.toString().contains("secret"));
        okhttp.setFilter(null);
    }

    @Test
    public void aStaleTokenEndsTheSessionThroughResponseUtil() {
        MySharedPreferences.getInstance().saveToken(RuntimeEnvironment.getApplication(), "stale");
        MyBeanActivity home = Robolectric.setupActivity(MyBeanActivity.class);
        waitUntil(() -> toasted("登录已过期，请重新登录"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(started(next, LoginActivity.class));
        // Both flags must be set together, so a login started on top of the old task fails here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("", MySharedPreferences.getInstance().getToken(home));
    }

    @Test
    public void aRefusalShowsItsErrorBeanMessage() {
        // An empty password still presses login. The test only requires the named toast, and that
        // the screen neither finishes nor starts another.
        LoginActivity login = fillLogin("13900000000", "");
        waitUntil(() -> toasted("请输入手机号和密码"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
