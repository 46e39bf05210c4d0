/*
 * Routes each Retrofit response to one of three outcomes. A 401 or 403 clears the stored token and
 * restarts the task at LoginActivity. Any other status except 200 is parsed as an ErrorBean and
 * shown in a toast. A 200 response is delivered to the caller. build publishes results through
 * LiveData, while voidCall only shows toasts.
 */
package com.example.dishesdifferent.net;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.example.dishesdifferent.MyApplication;
import com.example.dishesdifferent.domain.ErrorBean;
import com.example.dishesdifferent.ui.activity.LoginActivity;
import com.example.dishesdifferent.utils.MySharedPreferences;

import retrofit2.Response;

public class ResponseUtil {
    /**
     * Set through setActivity. It must be non-null before any 401 or 403 response is handled,
     * because that path uses it as the context.
     */
    private static Activity activity;


    public static void build(Response response, MutableLiveData<ErrorBean> error, MutableLiveData body) {
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so Back cannot return to
        // screens that need the expired session.
        if (response.code() == 401||response.code()==403) {
            MySharedPreferences.getInstance().cleanToken(activity.getApplicationContext());
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            Toast.makeText(activity, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            // Only exactly 200 counts as success. Other 2xx codes such as 201 or 204 take the
            // error-body path.
            if (response.code() != 200) {
                Log.e("181818", "build: ");
                try {
                    // The error body can be read only once. If reading or parsing throws, the
                    // catch below publishes response.body() to body instead of filling error.
                    ErrorBean errorBean = MyApplication.gson.fromJson(response.errorBody().string(), ErrorBean.class);
                    error.setValue(errorBean);
                    // Every other server message is toasted. This one message is still posted to
                    // error but shown without a toast.
                    if (!"今天已经签过了".equals(errorBean.getMessage())) {
                        Toast.makeText(MyApplication.instance, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    body.setValue(response.body());
                }

            } else {
                Log.e("181818", "buildDDD: " + response.body().toString());
                body.setValue(response.body());

            }
        }
    }

    public static void setActivity(Activity activity) {
        ResponseUtil.activity = activity;

    }

    /**
     * On 200 the given string is shown as the toast. On failure it is the fallback text when the
     * error body cannot be parsed.
     */
    public static void voidCall(Response response, String error) {
        if (response.code() == 401||response.code()==403) {
            MySharedPreferences.getInstance().cleanToken(activity.getApplicationContext());
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            Toast.makeText(activity, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            if (response.code() != 200) {
                try {
                    ErrorBean errorBean = MyApplication.gson.fromJson(response.errorBody().string(), ErrorBean.class);
                    Toast.makeText(MyApplication.instance, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
