package com.example.dishesdifferent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.dishesdifferent.net.RetorfitClient;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.luck.picture.lib.tools.ToastUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stub.StubApiServer;

// What the tests share: the stub server, a logged-in user, waiting for the server's answers.
public abstract class AppTestSupport {
    protected static final StubApiServer server = StubApiServer.shared();

    // Answers still on their way arrive within the test that asked for them.
    @After
    public void finishWork() {
        settle();
    }

    // A new user logged in, as LoginActivity leaves it.
    protected static String login() {
        String token = server.tokenFor(UUID.randomUUID().toString());
        MySharedPreferences.getInstance().saveToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    // Waits until no call is left open, then lets the answers reach the screen.
    protected static void settle() {
        OkHttpClient client = (OkHttpClient) RetorfitClient.getInstance().retrofit.callFactory();
        int[] rounds = {0};
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0 && ++rounds[0] > 25);
    }

    protected static void refresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    protected static boolean started(Intent intent, Class<?> activity) {
        return intent != null && intent.getComponent() != null
                && activity.getName().equals(intent.getComponent().getClassName());
    }

    // ToastUtils drops a toast within 1.5 s of its last one, which a test's clock can't pass.
    protected static void resetToastThrottle() throws ReflectiveOperationException {
        Field last = ToastUtils.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000_000L);
    }
}
